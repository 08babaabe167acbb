/*
 * Models a hot-content block with three fixed slots, bottom1, left1 and right1, plus an _id. Each
 * slot is a HotEntity holding display text (tag, title, about), a link and an optional AppEntity.
 * AppEntity pairs a type and an action string with an ArgumentsEntity that carries a single item0
 * value. The classes only store and return what is set, so choosing between link and app, or
 * handling a missing slot, is left to the code that reads the object.
 */
package cn.pririrex.www.entities;

public class SportHotInfo {
    /**
     * The number of slots is fixed by these three fields; adding a slot means adding a field and
     * its accessors here.
     */
    private HotEntity bottom1;
    private HotEntity left1;
    private HotEntity right1;

    private String _id;

    public HotEntity getBottom1() {
        return bottom1;
    }

    public HotEntity getLeft1() {
        return left1;
    }

    public HotEntity getRight1() {
        return right1;
    }

    public String get_id() {
        return _id;
    }

    public void setBottom1(HotEntity bottom1) {
        this.bottom1 = bottom1;
    }

    public void setLeft1(HotEntity left1) {
        this.left1 = left1;
    }

    public void setRight1(HotEntity right1) {
        this.right1 = right1;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public static class HotEntity {
        private String tag;
        private String link;
        private String about;
        private String title;

        /**
         * Null when not set; nothing in this class falls back between app and link.
         */
        private AppEntity app;

        public String getTag() {
            return tag;
        }

        public String getLink() {
            return link;
        }

        public String getAbout() {
            return about;
        }

        public String getTitle() {
            return title;
        }

        public AppEntity getApp() {
            return app;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setApp(AppEntity app) {
            this.app = app;
        }

        public static class AppEntity {
            private String type;
            private String action;

            private ArgumentsEntity arguments;

            public String getType() {
                return type;
            }

            public String getAction() {
                return action;
            }

            public ArgumentsEntity getArguments() {
                return arguments;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setArguments(ArgumentsEntity arguments) {
                this.arguments = arguments;
            }

            /**
             * Holds exactly one argument, item0; passing more arguments needs new fields here.
             */
            public static class ArgumentsEntity {
                private String item0;

                public String getItem0() {
                    return item0;
                }

                public void setItem0(String item0) {
                    this.item0 = item0;
                }
            }
        }
    }
}
