/*
 * Basketball odds row for one match that Android can pass through a Parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: home team, guest team, league,
 * display time, concede, the two odds arrays, then issue. endTime and matchTime are not written to
 * the Parcel, so a copy rebuilt through CREATOR has both at zero.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallBetOddsItemInfo implements Parcelable {

    private long endTime;

    /** 竞彩篮球比赛时间 */
    private long matchTime;

    /** 主队 */
    private String homeTeam = "";

    /** 客队 */
    private String guestTeam = "";

    /** 联赛 */
    private String league = "";

    /** 竞彩篮球比赛时间 */
    private String displayMatchTime = "";

    /** 胜负赔率 */
    private double[] spfOdds = new double[] {
            -1, -1, -1
    };

    /** 让分胜负赔率 */
    private double[] rqspfOdds = new double[] {
            -1, -1, -1
    };

    /** 让分 */
    private float concede;

    /** 期号 */
    private long issue;

    /**
     * Starts with empty team, league and time text and every odds slot at -1.
     */
    public BasketBallBetOddsItemInfo() {
    }

    /**
     * Reads the odds into the existing three-slot arrays, so the writer's arrays must also hold
     * three values; Parcel.readDoubleArray throws when the lengths differ. Slots the writer never
     * filled arrive as -1.
     */
    public BasketBallBetOddsItemInfo(Parcel source) {
        homeTeam = source.readString();
        guestTeam = source.readString();
        league = source.readString();
        displayMatchTime = source.readString();
        concede = source.readFloat();
        source.readDoubleArray(spfOdds);
        source.readDoubleArray(rqspfOdds);
        issue = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getConcede() {
        return concede;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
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

    public double[] getRqspfOdds() {
        return rqspfOdds;
    }

    public double[] getSpfOdds() {
        return spfOdds;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeFloat(concede);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);
        dest.writeLong(issue);
    }

    /**
     * Lets Parcel and Bundle code rebuild instances; Android looks it up by this public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<BasketBallBetOddsItemInfo> CREATOR = new Parcelable.Creator<BasketBallBetOddsItemInfo>() {

        @Override
        public BasketBallBetOddsItemInfo createFromParcel(Parcel source) {
            return new BasketBallBetOddsItemInfo(source);
        }

        @Override
        public BasketBallBetOddsItemInfo[] newArray(int size) {
            return new BasketBallBetOddsItemInfo[size];
        }
    };
}
