/*
 * One page of a user list: the entries plus a residue count. Each UserInfo is read-only apart from
 * the unfoucus flag, the only field with a setter, so it is the one value the client changes after
 * the page is loaded.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 关注 / 粉丝列表的一页; residue 为 0 时没有下一页
 */
public class FocusFansInfo {
    private List<UserInfo> list;
    private int residue;

    public List<UserInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public static class UserInfo {
        private String _id;
        private String uid;
        private String nickname;
        private String avatar;
        /**
         * 已在列表里取消关注
         */
        private boolean unfoucus;

        public String get_id() {
            return _id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isUnfoucus() {
            return unfoucus;
        }

        /**
         * The flag starts false, the default for a boolean field, until this setter changes it.
         */
        public void setUnfoucus(boolean unfoucus) {
            this.unfoucus = unfoucus;
        }
    }
}
