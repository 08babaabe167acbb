/*
 * Holds one match's teams, league, display time and issue, the concede value, a base string and
 * five odds arrays, and can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor reads exactly the fields writeToParcel writes, in the same order. The remaining
 * fields are not in the parcel.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerBetOddsItemInfo implements Parcelable {
    /**
     * The String fields start as empty strings rather than null, but in the Parcel constructor
     * those starting values are replaced by whatever readString returns.
     */
    private int selectionCount = 0; // 选项总数。
    private boolean isFirstSelectionUnqualified; // 是否是第一个无资格。
    private boolean wasBet; // 是否已经投过。
    private String homeTeam = ""; // 主队
    private String guestTeam = ""; // 客队
    private String league = ""; // 联赛
    private String displayMatchTime = ""; // 显示用比赛时间。
    /**
     * matchTime, endTime, selectionCount, wasBet and isFirstSelectionUnqualified are not
     * parcelled, so an instance rebuilt from a Parcel has them at 0 or false.
     */
    private long matchTime; // 比赛时间。
    private long endTime; // 结束时间。
    private String displayIssue = ""; // 显示用期号
    private long issue; // 期号。
    private float concede; // 让球
    private String dxfBase = ""; // 大小分基准。
    private double[] sfOdds; // 胜负过关赔率。
    private double[] rfsfOdds; // 让分胜负过关赔率。
    private double[] spfOdds; // 胜平负赔率。
    private double[] dxfOdds; // 大小分赔率。
    private double[] rqspfOdds; // 让球胜平负赔率。

    public float getConcede() {
        return concede;
    }

    public String getDisplayIssue() {
        return displayIssue;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public String getDxfBase() {
        return dxfBase;
    }

    public double[] getDxfOdds() {
        return dxfOdds;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public long getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public double[] getRfsfOdds() {
        return rfsfOdds;
    }

    public double[] getRqspfOdds() {
        return rqspfOdds;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public double[] getSfOdds() {
        return sfOdds;
    }

    public double[] getSpfOdds() {
        return spfOdds;
    }

    public boolean isFirstSelectionUnqualified() {
        return isFirstSelectionUnqualified;
    }

    public boolean isWasBet() {
        return wasBet;
    }

    /**
     * Only displayIssue, issue, selectionCount, wasBet and isFirstSelectionUnqualified have
     * setters; the other fields are set here only through the Parcel constructor or their initial
     * values.
     */
    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public void setFirstSelectionUnqualified(boolean firstSelectionUnqualified) {
        isFirstSelectionUnqualified = firstSelectionUnqualified;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public void setWasBet(boolean wasBet) {
        this.wasBet = wasBet;
    }

    public static final Parcelable.Creator<SoccerBetOddsItemInfo> CREATOR = new Creator<SoccerBetOddsItemInfo>() {

        @Override
        public SoccerBetOddsItemInfo[] newArray(int size) {
            return new SoccerBetOddsItemInfo[size];
        }

        @Override
        public SoccerBetOddsItemInfo createFromParcel(Parcel source) {
            return new SoccerBetOddsItemInfo(source);
        }
    };

    /**
     * Reads must follow writeToParcel one for one. The eight scalar values come first, in the
     * order homeTeam, guestTeam, league, displayMatchTime, displayIssue, concede, dxfBase, issue,
     * and the five arrays follow.
     */
    public SoccerBetOddsItemInfo(Parcel additional) {
        homeTeam = additional.readString();
        guestTeam = additional.readString();
        league = additional.readString();
        displayMatchTime = additional.readString();
        displayIssue = additional.readString();
        concede = additional.readFloat();
        dxfBase = additional.readString();
        issue = additional.readLong();
        // createDoubleArray gives back null when a null array was written, so any of the five odds
        // arrays can be null after unparcelling.
        sfOdds = additional.createDoubleArray();
        rfsfOdds = additional.createDoubleArray();
        dxfOdds = additional.createDoubleArray();
        spfOdds = additional.createDoubleArray();
        rqspfOdds = additional.createDoubleArray();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeString(displayIssue);
        dest.writeFloat(concede);
        dest.writeString(dxfBase);
        dest.writeLong(issue);
        // The arrays go out as sf, rfsf, dxf, spf, rqspf, which is not their declaration order.
        // The constructor uses the same order, and changing only one side would put each odds
        // array into another field.
        dest.writeDoubleArray(sfOdds);
        dest.writeDoubleArray(rfsfOdds);
        dest.writeDoubleArray(dxfOdds);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);

    }
}
