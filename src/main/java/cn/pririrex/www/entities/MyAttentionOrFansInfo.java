/*
 * Pairs a list of AttentionOrFans items with a residue kept as a String. Each item holds avatar,
 * icon, nickname, uid and a focus flag. Item identity rests on uid alone through equals and
 * hashCode, so sets and list lookups treat two items with the same uid as one, whatever their
 * other fields.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 我的关注  / 我的粉丝
 */
public class MyAttentionOrFansInfo implements Serializable {
    private List<AttentionOrFans> list;
    /**
     * A String here, unlike the int residue in MessageInfo.
     */
    private String residue;

    public List<AttentionOrFans> getList() {
        return list;
    }

    public String getResidue() {
        return residue;
    }

    public void setList(List<AttentionOrFans> list) {
        this.list = list;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    /**
     * A non-static inner class, so each item holds a reference to an enclosing
     * MyAttentionOrFansInfo and needs one to be constructed. Java serialization of an item also
     * writes that enclosing object.
     */
    public class AttentionOrFans implements Serializable {

        private String avatar;
        private String icon;
        private boolean isFocus;
        private String nickname;
        private String uid;

        /**
         * Items match by uid only. The receiver's uid must be non-null when compared with another
         * item, since uid.equals is called on it. Any other type falls through to Object.equals,
         * which is identity.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (obj instanceof AttentionOrFans) {
                AttentionOrFans other = (AttentionOrFans) obj;
                result = uid.equals(other.uid);
            } else {
                result = super.equals(obj);
            }
            return result;
        }

        /**
         * Consistent with equals, since it is built only from uid; a null uid hashes to 0.
         */
        @Override
        public int hashCode() {
            return uid == null ? 0 : uid.hashCode();
        }


        public String getAvatar() {
            return avatar;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public boolean isFocus() {
            return isFocus;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
