/*
 * Models the competition screen's data: expert and recommend articles, panels of articles, a hot
 * section and a match summary. getRecommendInfos joins expert and recommend into one list. On its
 * first call it also records, in the inherited pos list, one MainFragmentAdapter.ItemType per
 * screen row. getTotalSize reports the size of pos, so it counts only rows already added; call
 * getRecommendInfos first. getHeaderInfos builds header entries in the same order as the HEADER
 * rows: expert, then recommend, then one per panel.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class CompetitionInfo extends MainFragmentBaseInfo {

    /**
     * These lists start empty, so the size checks and loops below work even when no data was
     * filled in.
     */
    protected List<RecommendInfo> recommend = new ArrayList<>();
    protected List<RecommendInfo> expert = new ArrayList<>();
    protected List<Panel> panel = new ArrayList<>();
    private SportHotInfo hot;
    private Match match;
    private int matchCount;
    /**
     * Stays null until getHeaderInfos runs, and addHeaderInfo needs it non-null.
     */
    protected List<MainFragmentHeaderInfo> headerInfos;

    /**
     * Appends a header titled headerName and returns it, so the caller can add an image or id. It
     * works only after getHeaderInfos has created headerInfos.
     */
    protected MainFragmentHeaderInfo addHeaderInfo(String headerName) {
        MainFragmentHeaderInfo headerInfo = new MainFragmentHeaderInfo();
        headerInfo.setTitle(headerName);
        headerInfos.add(headerInfo);
        return headerInfo;
    }

    public List<RecommendInfo> getExpert() {
        return expert;
    }

    public List<MainFragmentHeaderInfo> getHeaderInfos() {
        // Replaces the list on every call, so repeated calls don't pile up duplicate headers;
        // lists returned earlier keep their old contents.
        headerInfos = new ArrayList<>();
        if (expert.size() > 0) {
            MainFragmentHeaderInfo headerInfo = addHeaderInfo("名家专栏");
            // The expert header gets the "more" image; the recommend header added next does not.
            headerInfo.setRightImage(R.drawable.more);
        }
        if (recommend.size() > 0) {
            addHeaderInfo("焦点关注");
        }
        for (final Panel panel : this.panel) {
            MainFragmentHeaderInfo headerInfo = addHeaderInfo(panel.getTitle());
            headerInfo.setRightImage(R.drawable.more);
            // Reads the panel's private queryId directly, which Java allows from the enclosing
            // class.
            headerInfo.setId(panel.queryId);
        }
        return headerInfos;
    }

    public SportHotInfo getHot() {
        return hot;
    }

    public Match getMatch() {
        return match;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public List<Panel> getPanel() {
        return panel;
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        // The layout is built only once: while recommendInfos is non-null, later calls return the
        // cached list and leave pos unchanged, even if expert or recommend have changed.
        if (recommendInfos == null) {
            recommendInfos = new ArrayList<>();
            // Expert entries come first, so their image rows sit before the recommend rows.
            recommendInfos.addAll(expert);
            recommendInfos.addAll(recommend);

            // The first two rows are always the banner and the live match row, whatever match
            // holds.
            pos.add(MainFragmentAdapter.ItemType.BANNER);
            pos.add(MainFragmentAdapter.ItemType.MATCH_LIVE);
            if (expert.size() > 0) {
                pos.add(MainFragmentAdapter.ItemType.HEADER);
            }
            // One IMAGE_ITEM per joined entry, appended before the recommend header is inserted
            // among them.
            for (int i = 0; i < recommendInfos.size(); i++) {
                pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
            }
            // Index expert.size() + 3 skips the two fixed rows, the expert header and the expert
            // items. Example with 2 experts and 3 recommends: before the insert, pos is BANNER,
            // MATCH_LIVE, HEADER followed by five IMAGE_ITEMs. Inserting at 5 gives BANNER,
            // MATCH_LIVE, HEADER, IMAGE, IMAGE, HEADER, IMAGE, IMAGE, IMAGE.
            if (recommend.size() > 0 && expert.size() > 0) {
                pos.add(expert.size() + 3, MainFragmentAdapter.ItemType.HEADER);
            } else if (recommend.size() > 0) {
                // With no experts there is no expert header, so the recommend header goes directly
                // after the two fixed rows.
                pos.add(2, MainFragmentAdapter.ItemType.HEADER);
            }
            // Each panel adds a header row, then one PANEL row per article, in the same order
            // getHeaderInfos gives the panel headers.
            for (Panel panel1 : panel) {
                pos.add(MainFragmentAdapter.ItemType.HEADER);
                for (int i = 0; i < panel1.getArticles().size(); i++) {
                    pos.add(MainFragmentAdapter.ItemType.PANEL);
                }
            }
        }
        return recommendInfos;
    }

    @Override
    public int getTotalSize() {
        // Continuing the example of 2 experts and 3 recommends, adding one panel of 4 articles
        // gives 9 + 1 + 4 = 14 rows.
        return pos.size();
    }

    public void setHot(SportHotInfo hot) {
        this.hot = hot;
    }

    /**
     * Holds a live count and a list of recommended matches; the row layout above does not read it.
     */
    public class Match {

        private int liveCount;
        private List<Recommend> recommend;

        public int getLiveCount() {
            return liveCount;
        }

        public List<Recommend> getRecommend() {
            return recommend;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public void setRecommend(List<Recommend> recommend) {
            this.recommend = recommend;
        }

        /**
         * One match card; matchTime is kept here as a string, not a number.
         */
        public class Recommend {

            private String displayIssue;
            private String guest;
            private String guestLogo;
            private String home;
            private String homeLogo;
            private String issue;
            private String league;
            private boolean live;
            private String matchTime;
            private String title;

            public String getDisplayIssue() {
                return displayIssue;
            }

            public String getGuest() {
                return guest;
            }

            public String getGuestLogo() {
                return guestLogo;
            }

            public String getHome() {
                return home;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public String getIssue() {
                return issue;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getTitle() {
                return title;
            }

            public boolean isLive() {
                return live;
            }

            public void setDisplayIssue(String displayIssue) {
                this.displayIssue = displayIssue;
            }

            public void setGuest(String guest) {
                this.guest = guest;
            }

            public void setGuestLogo(String guestLogo) {
                this.guestLogo = guestLogo;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public void setLive(boolean live) {
                this.live = live;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * One panel: a title and queryId for its header and an articles list that sets the number of
     * PANEL rows.
     */
    public class Panel {

        private List<Articles> articles;
        private String queryId;
        private String title;

        public List<Articles> getArticles() {
            return articles;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getTitle() {
            return title;
        }

        public void setArticles(List<Articles> articles) {
            this.articles = articles;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * part, submitTime and thumbnail have getters but no setters in this class.
         */
        public class Articles {

            private int commentCount;
            private String introduction;
            private String part;
            private String submitTime;
            private String thumbnail;
            private String title;
            private String _id;

            public int getCommentCount() {
                return commentCount;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPart() {
                return part;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public String get_id() {
                return _id;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
