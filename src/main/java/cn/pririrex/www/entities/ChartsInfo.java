/*
 * One page of a ranking: a page number, a total page count and the list of users. ChartsUnit holds
 * each user's figures with getters only, except infoType. infoType is transient, so Java
 * serialization and Gson's default handling skip it, and it stays null until the screen sets it.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 排行榜的一页
 */
public class ChartsInfo {
    private int currentPage;
    private int totalPageCount;
    private List<ChartsUnit> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<ChartsUnit> getList() {
        return list;
    }

    /**
     * 榜上的一位用户; 比率为小数 (0.25 即 25%), 负数表示没有数据
     */
    public static class ChartsUnit {
        private String uid;
        private String nickname;
        private String avatar;
        private boolean hasNew;
        /**
         * Under the rule above, 0.25 reads as 25% and -1 as no data; the same holds for the other
         * double rates.
         */
        private double profitRate;
        private double issueRate;
        /**
         * total and bonus are plain counts and carry no no-data marker of their own.
         */
        private int total;
        private int bonus;
        private double jRate;
        private double sRate;
        /**
         * 所在榜单, 由界面设置, 不来自接口
         */
        private transient Enum infoType;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public double getProfitRate() {
            return profitRate;
        }

        public double getIssueRate() {
            return issueRate;
        }

        public int getTotal() {
            return total;
        }

        public int getBonus() {
            return bonus;
        }

        public double getjRate() {
            return jRate;
        }

        public double getsRate() {
            return sRate;
        }

        public Enum getInfoType() {
            return infoType;
        }

        /**
         * The Enum type is raw, so any enum constant is accepted; readers must cast it to the
         * ranking type they expect.
         */
        public void setInfoType(Enum infoType) {
            this.infoType = infoType;
        }
    }
}
