/*
 * Groups one day's basketball odds rows, with the day both as a number and as display text, and
 * carries them through a Parcel. Each row is written with writeArray, which records its class, and
 * is read back through the row type's CREATOR.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBetOddsInfo implements Parcelable {

    /** 竞彩篮球日期Date */
    private long day;

    /** 竞彩篮球日期显示 */
    private String displayDay;

    /** 竞彩篮球 */
    private BasketBallBetOddsItemInfo[] issues;

    public long getDay() {
        return day;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public BasketBallBetOddsItemInfo[] getIssues() {
        return issues;
    }

    /**
     * Rebuilds the array element by element, casting each value to the row type; issues must be
     * non-null when written, because a null array reads back as null and has no length.
     */
    public BasketBetOddsInfo(Parcel source) {
        day = source.readLong();
        displayDay = source.readString();
        Object[] tempIssues = source.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        issues = new BasketBallBetOddsItemInfo[tempIssues.length];
        int iIndex = 0;
        for (Object tempIssue : tempIssues) {
            issues[iIndex++] = (BasketBallBetOddsItemInfo) tempIssue;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        dest.writeString(displayDay);
        dest.writeArray(issues);
    }

    public static final Parcelable.Creator<BasketBetOddsInfo> CREATOR = new Parcelable.Creator<BasketBetOddsInfo>() {

        @Override
        public BasketBetOddsInfo createFromParcel(Parcel source) {
            return new BasketBetOddsInfo(source);
        }

        @Override
        public BasketBetOddsInfo[] newArray(int size) {
            return new BasketBetOddsInfo[size];
        }
    };
}
