package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerBetPlanItemInfo implements Parcelable {
    private String displayIssue; // 显示用期号
    private String issue; // 期号。
    private String displayMatchTime; // 显示用比赛时间。
    private String homeTeam;
    private String guestTeam;
    private String league;
    private String[] spf; // 胜平负。
    private String[] rqspf; // 让球胜平负。
    private String[] sf; // 胜负。
    private String[] rfsf; // 让分胜负。
    private String[] dxf; // 大小分。
    private String[] bqc; // 半全场。
    private String[] zjq; // 总进球。
    private String[] bf; // 比分。
    private int concede; // 让球数

    private boolean dan;
    /**
     * type belongs to each instance. It is set by SoccerBetPlanItemInfo(int), written to the
     * parcel, and decides which arrays that instance writes and reads.
     */
    private int type = 1; // 1 竞彩足球 2 竞彩篮球

    /**
     * Items whose issue strings match, both null included, are equal. Otherwise equality falls
     * back to identity.
     */
    @Override
    public boolean equals(Object o) {
        SoccerBetPlanItemInfo item = (SoccerBetPlanItemInfo) o;
        String otherIssue = item.getIssue();
        if (this.issue == null ? otherIssue == null : this.issue.equals(otherIssue)) {
            return true;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return issue == null ? 0 : issue.hashCode();
    }

    /**
     * Type 1 gets three-slot spf and rqspf. Type 2 gets two-slot sf, rfsf and dxf. Any other value
     * leaves all arrays null.
     */
    public SoccerBetPlanItemInfo(int matchType) {
        issue = new String();
        type = matchType; // 1 竞彩足球 2 竞彩篮球
        switch (type) {
            case 1:
                spf = new String[]{"", "", ""};
                rqspf = new String[]{"", "", ""};
                break;

            case 2:
                sf = new String[]{"", ""};
                rfsf = new String[]{"", ""};
                dxf = new String[]{"", ""};
                break;

            default:
                break;
        }
    }

    /**
     * Only issue, type and the arrays for that written type are read. A new instance has null
     * arrays, so arrays of length 3 or 2 are always created here. readStringArray needs the
     * written length to match, so the written arrays must keep those sizes.
     */
    public SoccerBetPlanItemInfo(Parcel additional) {
        issue = additional.readString();
        type = additional.readInt();
        switch (type) {
            case 1:
                spf = (null == spf) ? new String[]{"", "", ""} : spf;
                additional.readStringArray(spf);
                rqspf = (null == rqspf) ? new String[]{"", "", ""} : rqspf;
                additional.readStringArray(rqspf);
                break;

            case 2:
                sf = (null == sf) ? new String[]{"", ""} : sf;
                additional.readStringArray(sf);
                rfsf = (null == rfsf) ? new String[]{"", ""} : rfsf;
                additional.readStringArray(rfsf);
                dxf = (null == dxf) ? new String[]{"", ""} : dxf;
                additional.readStringArray(dxf);
                break;

            default:
                break;
        }
    }
    public String getDisplayIssue() {

        return displayIssue;
    }

    public String getIssue() {
        return issue;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getLeague() {
        return league;
    }

    public String[] getSpf() {
        return spf;
    }

    public String[] getRqspf() {
        return rqspf;
    }

    public int getConcede() {
        return concede;
    }

    public String[] getDxf() {
        return dxf;
    }

    public String[] getRfsf() {
        return rfsf;
    }

    public String[] getSf() {
        return sf;
    }

    public void setConcede(int concede) {
        this.concede = concede;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public void setDxf(String[] dxf) {
        this.dxf = dxf;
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

    public void setRfsf(String[] rfsf) {
        this.rfsf = rfsf;
    }

    public void setRqspf(String[] rqspf) {
        this.rqspf = rqspf;
    }

    public void setSf(String[] sf) {
        this.sf = sf;
    }

    public void setSpf(String[] spf) {
        this.spf = spf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only issue, type and the type's arrays are written. Display fields, team names, league,
        // concede, dan and the bqc, zjq and bf arrays do not survive a parcel.
        dest.writeString(issue);
        dest.writeInt(type);
        switch (type) {
            case 1:
                dest.writeStringArray(spf);
                dest.writeStringArray(rqspf);
                break;

            case 2:
                dest.writeStringArray(sf);
                dest.writeStringArray(rfsf);
                dest.writeStringArray(dxf);
                break;

            default:
                break;
        }

    }

    public static final Parcelable.Creator<SoccerBetPlanItemInfo> CREATOR = new Parcelable.Creator<SoccerBetPlanItemInfo>() {

        @Override
        public SoccerBetPlanItemInfo[] newArray(int size) {
            return new SoccerBetPlanItemInfo[size];
        }

        @Override
        public SoccerBetPlanItemInfo createFromParcel(Parcel source) {
            return new SoccerBetPlanItemInfo(source);
        }
    };
}
