/*
 * Holds the lottery section of the main page. On top of the inherited banners, recommended items
 * and article block, it keeps a list of category groups and a list of game groups. Each group
 * pairs a name-and-id record with its own list of recommended items. The types only hold data
 * through getters and setters. The nested classes are non-static inner classes, so each instance
 * needs an enclosing object: a GamesInfo needs a LotteryExtract, which in turn needs a
 * MainLotteryInfo.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MainLotteryInfo extends MainPageBaseInfo{
    /**
     * Null until set; the getter returns it as is, with no empty-list fallback like the one
     * getBanners in the base class gives.
     */
    private List<LotteryCategory> category;
    private List<LotteryExtract> extract;

    public List<LotteryCategory> getCategory() {
        return category;
    }

    public List<LotteryExtract> getExtract() {
        return extract;
    }

    public void setCategory(List<LotteryCategory> category) {
        this.category = category;
    }

    public void setExtract(List<LotteryExtract> extract) {
        this.extract = extract;
    }

    /**
     * Being an inner class, it is created as outer.new LotteryExtract() from an existing
     * MainLotteryInfo.
     */
    public class LotteryExtract{
        private List<RecommendInfo> articles;
        private GamesInfo game;

        public List<RecommendInfo> getArticles() {
            return articles;
        }

        public GamesInfo getGame() {
            return game;
        }

        public void setArticles(List<RecommendInfo> articles) {
            this.articles = articles;
        }

        public void setGame(GamesInfo game) {
            this.game = game;
        }

        /**
         * Also an inner class, so a GamesInfo is created from an existing LotteryExtract, not
         * directly from MainLotteryInfo.
         */
        public class GamesInfo{
            private String _id;
            private String  name;

            public String getName() {
                return name;
            }

            public String get_id() {
                return _id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }

    /**
     * Same shape as LotteryExtract, but the articles are grouped under a Category instead of a
     * GamesInfo.
     */
    public class LotteryCategory{
        private List<RecommendInfo> articles;
        private Category category;

        public List<RecommendInfo> getArticles() {
            return articles;
        }

        public Category getCategory() {
            return category;
        }

        public void setArticles(List<RecommendInfo> articles) {
            this.articles = articles;
        }

        public void setCategory(Category category) {
            this.category = category;
        }

        /**
         * Same name and id pair as GamesInfo, but a distinct type, so one cannot be assigned where
         * the other is expected.
         */
        public class Category{
            private String name;
            private String _id;

            public String getName() {
                return name;
            }

            public String get_id() {
                return _id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }


}
