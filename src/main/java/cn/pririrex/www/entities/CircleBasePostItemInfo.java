/*
 * Models one circle post: author fields, text, images, counters, and optional draw or match
 * attachments held in nested types. The draw slots (ssq and dlt as Digit, pl3 and fc3d as Digit3)
 * and the match slots (jclq and jczq as Jc) are independent fields. getDigitIssue and getWinImage
 * scan them in different fixed orders and report on the first one set. getPostTime converts
 * submitTime through AppUtils.formatTimeAgo on every call, while Digit and Digit3 cache their
 * formatted ball strings on first request. Every type implements Serializable, and the non-static
 * inner ones also carry their enclosing instance.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CircleBasePostItemInfo implements Serializable {
    protected String avatar;
    protected boolean canWonder;
    protected int commentCount;
    protected String content;
    /**
     * These fields are written by their getters. getDigitIssue reassigns digitIssue whenever a
     * matching draw slot is found, and getPostTime overwrites postTime on every call. winImage is
     * returned only when all six game slots are null.
     */
    private String digitIssue,postTime,winImage;
    /**
     * ssq and dlt share the Digit type, and pl3 and fc3d share Digit3. The getters tell the slots
     * apart only by which field is non-null, not by any tag inside the object.
     */
    private Digit dlt;
    private Digit3 fc3d;
    /**
     * Images is a non-static inner class, so each element holds a reference to an enclosing
     * CircleBasePostItemInfo and is serialized along with it.
     */
    protected List<Images> images;
    /**
     * Read through isTop() rather than through a get-prefixed method.
     */
    private boolean isTop;
    /**
     * Jc is a non-static inner class, so building an instance for jclq or jczq needs an enclosing
     * CircleBasePostItemInfo (outer.new Jc()).
     */
    private Jc jclq;
    private Jc jczq;
    protected int myWonder;
    protected String nickname;
    private Digit3 pl3;
    private Digit ssq;
    /**
     * Treated as milliseconds since the epoch, because getPostTime passes it to the
     * java.util.Date(long) constructor.
     */
    protected long submitTime;
    protected int type;
    protected String uid;
    protected int wonderful;
    protected int unWonderful;
    protected String _id;
    /**
     * A UserTitle holding admin and expert flags, two strings and a nested Title with a
     * description and a ranking.
     */
    protected UserTitle userTitle;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Reads the same field as isCanWonder further down, so the two getters are interchangeable.
     */
    public boolean getCanWonder() {
        return canWonder;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds a label from the first set draw slot, checked in the order ssq, dlt, pl3, fc3d, and
     * stores it in digitIssue before returning it. Each label is a fixed game name, a space, the
     * issue and a fixed suffix. For pl3 and fc3d a play marker follows, chosen by the first
     * non-null of z3, z6 and zx. Example: ssq and dlt are null, and pl3 has issue 105, a null z3
     * and a set z6. That gives "排列三 105期 (组六)".
     */
    public String getDigitIssue() {
        // ssq is tested first, so if ssq and dlt are both set, only ssq's issue appears.
        if (getSsq() != null) {
            digitIssue = "双色球 " + getSsq().getIssue() + "期";
        }else if (getDlt() != null) {
            digitIssue = "大乐透 " + getDlt().getIssue() + "期";
        }else if (getPl3() != null) {
            // Suppose pl3 is set but z3, z6 and zx are all null. No branch assigns, so digitIssue
            // keeps whatever it held before. fc3d is not consulted either, because the outer
            // else-if has already matched.
            if (getPl3().getZ3() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (组三)";
            }else if (getPl3().getZ6() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (组六)";
            }else if (getPl3().getZx() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (直选)";
            }
        }else if (getFc3d() != null) {
            if (getFc3d().getZ3() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (组三)";
            }else if (getFc3d().getZ6() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (组六)";
            }else if (getFc3d().getZx() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (直选)";
            }
        }
        // Returns null when no draw slot is set and the field was never assigned. jclq and jczq
        // never contribute to this label.
        return digitIssue;
    }

    public Digit getDlt() {
        return dlt;
    }

    public Digit3 getFc3d() {
        return fc3d;
    }

    public List<Images> getImages() {
        return images;
    }

    public Jc getJclq() {
        return jclq;
    }

    public Jc getJczq() {
        return jczq;
    }

    public int getMyWonder() {
        return myWonder;
    }

    public String getNickname() {
        return nickname;
    }

    public Digit3 getPl3() {
        return pl3;
    }

    /**
     * Recomputed on every call from submitTime. The stored postTime only keeps the last result. A
     * submitTime of 0 becomes the epoch Date.
     */
    public String getPostTime() {
        postTime = AppUtils.formatTimeAgo(new Date(submitTime));
        return postTime;
    }

    public Digit getSsq() {
        return ssq;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getUnWonderful() {
        return unWonderful;
    }

    public UserTitle getUserTitle() {
        return userTitle;
    }

    /**
     * Returns the winImage of the first non-null slot, checked in the order jclq, jczq, pl3, fc3d,
     * ssq, dlt. This order differs from the draw order in getDigitIssue. A set slot whose image is
     * null still wins. Example: ssq and dlt are both set, ssq's image is null and dlt's is
     * "x.png". The result is null.
     */
    public String getWinImage() {
        if (jclq != null) {
            return jclq.getWinImage();
        }else if (jczq != null) {
            return jczq.getWinImage();
        }else if (pl3 != null) {
            return pl3.getWinImage();
        }else if (fc3d != null) {
            return fc3d.getWinImage();
        }else if (ssq != null) {
            return ssq.getWinImage();
        }else if (dlt != null) {
            return dlt.getWinImage();
        }
        // Reached only when all six game slots are null.
        return winImage;
    }

    public int getWonderful() {
        return wonderful;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Identical to getCanWonder.
     */
    public boolean isCanWonder() {
        return canWonder;
    }

    /**
     * Reads the isTop field.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCanWonder(boolean canWonder) {
        this.canWonder = canWonder;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDlt(Digit dlt) {
        this.dlt = dlt;
    }

    public void setFc3d(Digit3 fc3d) {
        this.fc3d = fc3d;
    }

    public void setJclq(Jc jclq) {
        this.jclq = jclq;
    }

    public void setMyWonder(int myWonder) {
        this.myWonder = myWonder;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPl3(Digit3 pl3) {
        this.pl3 = pl3;
    }

    public void setSsq(Digit ssq) {
        this.ssq = ssq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnWonderful(int unWonderful) {
        this.unWonderful = unWonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * CircleBasePostItemInfo and is serialized together with it. It has getters only, and its red
     * and blue lists start empty.
     */
    public class RedBlueNumber implements Serializable {
        private List<Integer> red = new ArrayList<>();
        private List<Integer> blue = new ArrayList<>();

        public List<Integer> getBlue() {
            return blue;
        }

        public List<Integer> getRed() {
            return red;
        }
    }

    /**
     * A static, mutable counterpart of RedBlueNumber with the same red and blue lists. Digit uses
     * it for result, jh and sh. The setters replace the lists outright, so null can end up stored
     * despite the empty defaults.
     */
    public static class RedBlue implements Serializable {
        private List<Integer> red = new ArrayList<>();
        private List<Integer> blue = new ArrayList<>();

        public List<Integer> getBlue() {
            return blue;
        }

        public List<Integer> getRed() {
            return red;
        }

        public void setBlue(List<Integer> blue) {
            this.blue = blue;
        }

        public void setRed(List<Integer> red) {
            this.red = red;
        }
    }

    /**
     * Reached through Digit.getBonus. Its jh and sh are the getter-only RedBlueNumber, and being
     * non-static it needs an enclosing post instance.
     */
    public class BonusRedBlue implements Serializable {
        private RedBlueNumber jh;
        private RedBlueNumber sh;

        public RedBlueNumber getJh() {
            return jh;
        }

        public RedBlueNumber getSh() {
            return sh;
        }
    }

    /**
     * One number-draw entry with red and blue numbers, used by both the ssq and the dlt slot. The
     * formatted strings redResult and blueResult are built lazily and are not cleared by
     * setResult.
     */
    public static class Digit implements Serializable {
        private String issue;
        private RedBlue result;
        /**
         * bonus nests RedBlueNumber pairs, while jh and sh here are RedBlue. Both shapes carry red
         * and blue integer lists, but only RedBlue has setters.
         */
        private BonusRedBlue bonus;
        private RedBlue jh;
        private RedBlue sh;
        private String status;
        private int win;
        private int prize;
        private String type;
        private String winImage;
        /**
         * Null until the first formatting call. After that they keep their first value even if
         * result is later replaced.
         */
        private String redResult, blueResult;

        /**
         * Formats result's blue numbers as two-digit strings, each preceded by three spaces, and
         * caches the text. Example: blue [3, 12] gives "   03   12". A null result or null blue
         * list caches an empty string, which is then kept.
         */
        public String getBlueResult() {
            if (blueResult == null) {
                blueResult = "";
                if (getResult() != null && getResult().getBlue() != null) {
                    for (int i : getResult().getBlue()) {
                        // Values below 10 get a leading zero, so 7 becomes "07" while 12 stays
                        // "12".
                        String ball = i < 10 ? "0" + i : i + "";
                        blueResult += "   " + ball;
                    }
                }
            }
            return blueResult;
        }

        public BonusRedBlue getBonus() {
            return bonus;
        }

        public String getIssue() {
            return issue;
        }

        public RedBlue getJh() {
            return jh;
        }

        public int getPrize() {
            return prize;
        }

        /**
         * Uses the same scheme as getBlueResult for the red list. Example: red [1, 7, 33] gives "
         * 01   07   33", cached on the first call.
         */
        public String getRedResult() {
            if (redResult == null) {
                redResult = "";
                if (getResult() != null && getResult().getRed() != null) {
                    for (int i : getResult().getRed()) {
                        String ball = i < 10 ? "0" + i : i + "";
                        redResult += "   " + ball;
                    }
                }
            }
            return redResult;
        }

        public RedBlue getResult() {
            return result;
        }

        public RedBlue getSh() {
            return sh;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getWin() {
            return win;
        }

        public String getWinImage() {
            return winImage;
        }

        public void setBonus(BonusRedBlue bonus) {
            this.bonus = bonus;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setJh(RedBlue jh) {
            this.jh = jh;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public void setResult(RedBlue result) {
            this.result = result;
        }

        public void setSh(RedBlue sh) {
            this.sh = sh;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public void setWinImage(String winImage) {
            this.winImage = winImage;
        }
    }

    /**
     * A three-number draw entry used by the pl3 and fc3d slots. result is a plain list, and the
     * play detail lives in z3, z6 or zx, which getDigitIssue checks in that order.
     */
    public static class Digit3 implements Serializable {
        private String issue;
        /**
         * Starts as an empty list, but setResult can replace it with null. That is why
         * getRedResult checks for null.
         */
        private List<Integer> result = new ArrayList<>();
        private String status;
        private int win;
        private String type;
        private ZH z3;
        private ZH z6;
        private Zx zx;
        private String winImage,redResult;

        public String getIssue() {
            return issue;
        }

        /**
         * Joins the result values, each preceded by three spaces, without zero padding, and caches
         * the text. Example: [4, 0, 9] gives "   4   0   9". Because of the cache, a later
         * setResult does not change the returned string.
         */
        public String getRedResult() {
            if (redResult == null) {
                redResult = "";
                if (getResult() != null) {
                    for (int i : getResult()) {
                        redResult += "   " + i;
                    }
                }
            }
            return redResult;
        }

        public List<Integer> getResult() {
            return result;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getWin() {
            return win;
        }

        public String getWinImage() {
            return winImage;
        }

        public ZH getZ3() {
            return z3;
        }

        public ZH getZ6() {
            return z6;
        }

        public Zx getZx() {
            return zx;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setResult(List<Integer> result) {
            this.result = result;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public void setZ3(ZH z3) {
            this.z3 = z3;
        }

        public void setZ6(ZH z6) {
            this.z6 = z6;
        }

        public void setZx(Zx zx) {
            this.zx = zx;
        }

        /**
         * Three independent integer lists, bai, shi and ge, each starting empty and replaceable
         * through its setter.
         */
        public static class JhZx implements Serializable {
            private List<Integer> bai = new ArrayList<>();
            private List<Integer> shi = new ArrayList<>();
            private List<Integer> ge = new ArrayList<>();

            public List<Integer> getBai() {
                return bai;
            }

            public List<Integer> getGe() {
                return ge;
            }

            public List<Integer> getShi() {
                return shi;
            }

            public void setBai(List<Integer> bai) {
                this.bai = bai;
            }

            public void setGe(List<Integer> ge) {
                this.ge = ge;
            }

            public void setShi(List<Integer> shi) {
                this.shi = shi;
            }
        }

        /**
         * Detail for the zx play: jh as a JhZx, sh as a flat list, and a BonusZx that can only be
         * read through getBonus.
         */
        public static class Zx implements Serializable {
            private BonusZx bonus;
            private JhZx jh;
            private List<Integer> sh = new ArrayList<>();

            public BonusZx getBonus() {
                return bonus;
            }

            public JhZx getJh() {
                return jh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setJh(JhZx jh) {
                this.jh = jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }
        }

        /**
         * A non-static inner class of Digit3, so an instance needs an enclosing Digit3 and is
         * serialized with it. Its jh and sh have the same shapes as those in Zx.
         */
        public class BonusZx implements Serializable {
            private JhZx jh;
            private List<Integer> sh = new ArrayList<>();

            public JhZx getJh() {
                return jh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setJh(JhZx jh) {
                this.jh = jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }
        }

        /**
         * Detail shared by the z3 and z6 plays. jh and sh are flat integer lists.
         */
        public static class ZH implements Serializable {
            /**
             * This Bonus resolves to Digit3.Bonus, which holds two integer lists, not the outer
             * Bonus that Games uses.
             */
            private Bonus bonus;
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();

            public Bonus getBonus() {
                return bonus;
            }

            public List<Integer> getJh() {
                return jh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setBonus(Bonus bonus) {
                this.bonus = bonus;
            }

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }
        }

        /**
         * A second class named Bonus. Being nested in Digit3, it shadows the outer Bonus for all
         * code inside Digit3.
         */
        public class Bonus implements Serializable {
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();

            public List<Integer> getJh() {
                return jh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }
        }
    }

    /**
     * The outer Bonus, used by Games. It holds the strings dxf, rfsf, sf, rqspf and spf, three
     * double odds and an isBonus flag. It is non-static, so each instance is tied to an enclosing
     * post.
     */
    public class Bonus implements Serializable {
        private String dxf;
        private String rfsf;
        private String sf;
        private String rqspf;
        private String spf;
        private boolean isBonus;
        private double dxfOdd,sfOdd,totalOdd;

        public String getDxf() {
            return dxf;
        }

        public double getDxfOdd() {
            return dxfOdd;
        }

        /**
         * Under JavaBeans naming, getIsBonus and setIsBonus form a property called isBonus, not
         * bonus.
         */
        public boolean getIsBonus() {
            return isBonus;
        }

        public String getRfsf() {
            return rfsf;
        }

        public String getRqspf() {
            return rqspf;
        }

        public String getSf() {
            return sf;
        }

        public double getSfOdd() {
            return sfOdd;
        }

        public String getSpf() {
            return spf;
        }

        public double getTotalOdd() {
            return totalOdd;
        }

        public void setDxf(String dxf) {
            this.dxf = dxf;
        }

        public void setDxfOdd(double dxfOdd) {
            this.dxfOdd = dxfOdd;
        }

        public void setIsBonus(boolean bonus) {
            isBonus = bonus;
        }

        public void setRfsf(String rfsf) {
            this.rfsf = rfsf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public void setSfOdd(double sfOdd) {
            this.sfOdd = sfOdd;
        }

        public void setTotalOdd(double totalOdd) {
            this.totalOdd = totalOdd;
        }
    }

    /**
     * One match inside a Jc: teams, league, issue, time, scores and goals. For each of dxf, rfsf,
     * rqspf, sf and spf it holds a list of strings and a separate list of Double odds. Its Bonus
     * field is the outer Bonus type.
     */
    public static class Games implements Serializable {
        private Bonus bonus;
        private double concede;
        private String displayIssue;
        private String displayMatchTime;
        private List<String> dxf;
        private double dxfBase;
        private List<Double> dxfOdds;
        /**
         * guestGoal, guestScore, homeGoal and homeScore have only getters in this class. The team
         * names have setters.
         */
        private int guestGoal;
        private int guestScore;
        private String guestTeam;
        private int homeGoal;
        private int homeScore;
        private String homeTeam;
        private String issue;
        private String league;
        /**
         * A long, kept separately from the displayMatchTime text. No conversion between the two
         * happens here.
         */
        private long matchTime;
        private List<String> rfsf;
        private List<Double> rfsfOdds;
        private List<String> rqspf;
        private List<Double> rqspfOdds;
        private List<String> sf;
        private List<Double> sfOdds;
        private List<String> spf;
        private List<Double> spfOdds;

        public Bonus getBonus() {
            return bonus;
        }

        public double getConcede() {
            return concede;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public String getDisplayMatchTime() {
            return displayMatchTime;
        }

        public List<String> getDxf() {
            return dxf;
        }

        public double getDxfBase() {
            return dxfBase;
        }

        public List<Double> getDxfOdds() {
            return dxfOdds;
        }

        public int getGuestGoal() {
            return guestGoal;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public int getHomeGoal() {
            return homeGoal;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getIssue() {
            return issue;
        }

        public String getLeague() {
            return league;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public List<Double> getRfsfOdds() {
            return rfsfOdds;
        }

        public List<String> getRqspf() {
            return rqspf;
        }

        public List<Double> getRqspfOdds() {
            return rqspfOdds;
        }

        public List<String> getSf() {
            return sf;
        }

        public List<Double> getSfOdds() {
            return sfOdds;
        }

        public List<String> getSpf() {
            return spf;
        }

        public List<Double> getSpfOdds() {
            return spfOdds;
        }

        public void setBonus(Bonus bonus) {
            this.bonus = bonus;
        }

        public void setConcede(double concede) {
            this.concede = concede;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public void setDisplayMatchTime(String displayMatchTime) {
            this.displayMatchTime = displayMatchTime;
        }

        public void setDxf(List<String> dxf) {
            this.dxf = dxf;
        }

        public void setDxfBase(double dxfBase) {
            this.dxfBase = dxfBase;
        }

        public void setDxfOdds(List<Double> dxfOdds) {
            this.dxfOdds = dxfOdds;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public void setRfsf(List<String> rfsf) {
            this.rfsf = rfsf;
        }

        public void setRfsfOdds(List<Double> rfsfOdds) {
            this.rfsfOdds = rfsfOdds;
        }

        public void setRqspf(List<String> rqspf) {
            this.rqspf = rqspf;
        }

        public void setRqspfOdds(List<Double> rqspfOdds) {
            this.rqspfOdds = rqspfOdds;
        }

        public void setSf(List<String> sf) {
            this.sf = sf;
        }

        public void setSfOdds(List<Double> sfOdds) {
            this.sfOdds = sfOdds;
        }

        public void setSpf(List<String> spf) {
            this.spf = spf;
        }

        public void setSpfOdds(List<Double> spfOdds) {
            this.spfOdds = spfOdds;
        }
    }

    /**
     * A match entry for the jclq and jczq slots, holding a list of Games plus odds, a status, a
     * type and an image. It is non-static, so construction needs an enclosing post.
     */
    public class Jc implements Serializable {
        /**
         * A boxed Double, so getBonus can return null, and unboxing it into a double would then
         * throw NullPointerException.
         */
        private Double bonus;
        private double bottomOdds;
        private List<Games> games;
        private String playcode;
        private String status;
        private double topOdds;
        private String type, winImage;

        public Double getBonus() {
            return bonus;
        }

        public double getBottomOdds() {
            return bottomOdds;
        }

        public List<Games> getGames() {
            return games;
        }

        public String getPlaycode() {
            return playcode;
        }

        public String getStatus() {
            return status;
        }

        public double getTopOdds() {
            return topOdds;
        }

        public String getType() {
            return type;
        }

        public String getWinImage() {
            return winImage;
        }

        public void setBottomOdds(double bottomOdds) {
            this.bottomOdds = bottomOdds;
        }

        public void setGames(List<Games> games) {
            this.games = games;
        }

        public void setPlaycode(String playcode) {
            this.playcode = playcode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTopOdds(double topOdds) {
            this.topOdds = topOdds;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Metadata for one attached image: key, format, color model, orientation, and width and height
     * in ints.
     */
    public class Images implements Serializable {
        private String colorModel;
        private String format;
        private int height;
        private String key;
        private String orientation;
        private int width;

        public String getColorModel() {
            return colorModel;
        }

        public String getFormat() {
            return format;
        }

        public int getHeight() {
            return height;
        }

        public String getKey() {
            return key;
        }

        public String getOrientation() {
            return orientation;
        }

        public int getWidth() {
            return width;
        }

        public void setColorModel(String colorModel) {
            this.colorModel = colorModel;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Read-only pair of a description and a ranking, reached through UserTitle.getTitle.
     */
    public class Title implements Serializable {
        private String desc;
        private int ranking;

        public String getDesc() {
            return desc;
        }

        public int getRanking() {
            return ranking;
        }
    }

    /**
     * Getters only. isAdmin and isExpert default to false, and the description and ranking sit in
     * the nested Title.
     */
    public class UserTitle implements Serializable {
        private String bluemaster;
        private String combo;
        private boolean isAdmin;
        private boolean isExpert;
        private Title title;

        public String getBluemaster() {
            return bluemaster;
        }

        public String getCombo() {
            return combo;
        }

        public Title getTitle() {
            return title;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        public boolean isExpert() {
            return isExpert;
        }
    }
}
