/*
 * Holds one advert: an id plus a Content object with display strings, a link and a numeric time.
 * Only getters are provided, and the post time text is worked out from time each time it is read
 * rather than stored up front.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.AppUtils;

import java.util.Date;

public class AdvertInfo {

    private Content content;

    private String _id;

    public Content getContent() {
        return content;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Content is a non-static inner class, so building one directly needs an enclosing AdvertInfo
     * instance.
     */
    public class Content {
        private String avatar;
        private String btnLogo;
        private String btnText;
        private String image;
        private String link;
        private String nickname;
        private String text;
        private String postTime;
        private long time;

        public String getAvatar() {
            return avatar;
        }

        public String getBtnLogo() {
            return btnLogo;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPostTime() {
            // Overwrites postTime from time on every call, so the field always reflects the
            // current time value; Date reads time as milliseconds since the epoch, so a zero time
            // is formatted from the epoch itself.
            postTime = AppUtils.formatTimeAgo(new Date(time));
            return postTime;
        }

        public String getText() {
            return text;
        }
    }
}
