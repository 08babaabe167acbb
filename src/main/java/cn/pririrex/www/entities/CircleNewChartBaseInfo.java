/*
 * Models a chart response made of three parts: an InfoEntity that describes one user's avatar,
 * nickname and combo along with their week and month RankEntity standings, a list of ListEntity
 * rows, and a residue count. DisplayEntity is used by both RankEntity and ListEntity to carry a
 * description with its own rate. All the nested types are static, so each can be built on its own
 * without an enclosing instance, and every field has a matching setter and getter.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleNewChartBaseInfo {

    /**
     * Stays null until setInfo is called; getInfo applies no default.
     */
    private InfoEntity info;
    private int residue;

    /**
     * setList stores the reference and getList returns it unchanged, so the caller and this object
     * share one list; it stays null if it is never set.
     */
    private List<ListEntity> list;

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public int getResidue() {
        return residue;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Summary for one user. monthRank and weekRank share the RankEntity shape, so code that reads
     * one period can read the other in the same way.
     */
    public static class InfoEntity {

        private String avatar;
        private String nickname;
        private RankEntity monthRank;
        /**
         * The combo is an int here but a String in ListEntity, so a value cannot be copied or
         * compared between the two without conversion.
         */
        private int combo;
        private RankEntity weekRank;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMonthRank(RankEntity monthRank) {
            this.monthRank = monthRank;
        }

        public void setCombo(int combo) {
            this.combo = combo;
        }

        public void setWeekRank(RankEntity weekRank) {
            this.weekRank = weekRank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public RankEntity getMonthRank() {
            return monthRank;
        }

        public int getCombo() {
            return combo;
        }

        public RankEntity getWeekRank() {
            return weekRank;
        }

        /**
         * Holds a ranking position alongside count, bonusCount and a rate. The display object
         * carries its own separate rate, and nothing here makes the two rates agree.
         */
        public static class RankEntity {

            private int count;
            private int ranking;
            private DisplayEntity display;
            private int bonusCount;
            private double rate;

            public void setCount(int count) {
                this.count = count;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setDisplay(DisplayEntity display) {
                this.display = display;
            }

            public void setBonusCount(int bonusCount) {
                this.bonusCount = bonusCount;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public int getCount() {
                return count;
            }

            public int getRanking() {
                return ranking;
            }

            public DisplayEntity getDisplay() {
                return display;
            }

            public int getBonusCount() {
                return bonusCount;
            }

            public double getRate() {
                return rate;
            }
        }
    }

    /**
     * One row of the list. Its fields mirror a leaderboard item and add combo, display and a
     * hasNew flag; primitives that are never set read as 0, 0.0 or false.
     */
    public static class ListEntity {
        private String uid;
        private String nickname;
        private String combo;
        private String _id;
        private DisplayEntity display;
        private boolean hasNew;
        private String avatar;
        private double rate;
        private int bonusCount;
        private int count;
        private String type;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCombo(String combo) {
            this.combo = combo;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setDisplay(DisplayEntity display) {
            this.display = display;
        }

        public void setHasNew(boolean hasNew) {
            this.hasNew = hasNew;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setBonusCount(int bonusCount) {
            this.bonusCount = bonusCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCombo() {
            return combo;
        }

        public String get_id() {
            return _id;
        }

        public DisplayEntity getDisplay() {
            return display;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getRate() {
            return rate;
        }

        public int getBonusCount() {
            return bonusCount;
        }

        public int getCount() {
            return count;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A description-and-rate pair referenced from both RankEntity and ListEntity, so a change to
     * this class affects both.
     */
    public static class DisplayEntity {
        private String desc;
        private double rate;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getDesc() {
            return desc;
        }

        public double getRate() {
            return rate;
        }
    }
}
