/*
 * Groups the SoccerBetOddsItemInfo entries of one day under a long day value and its display text,
 * and can travel in an Android Parcel. writeToParcel and the Parcel constructor must handle day,
 * displayDay and issues in the same order.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerBetOddsInfo implements Parcelable {
    private long day;
    private String displayDay;
    private SoccerBetOddsItemInfo[] issues;

    public long getDay() {
        return day;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public SoccerBetOddsItemInfo[] getIssues() {
        return issues;
    }

    public static final Parcelable.Creator<SoccerBetOddsInfo> CREATOR = new Creator<SoccerBetOddsInfo>() {

        @Override
        public SoccerBetOddsInfo[] newArray(int size) {
            return new SoccerBetOddsInfo[size];
        }

        @Override
        public SoccerBetOddsInfo createFromParcel(Parcel source) {
            return new SoccerBetOddsInfo(source);
        }
    };

    public SoccerBetOddsInfo(Parcel additional) {
        day = additional.readLong();
        displayDay = additional.readString();
        // readArray yields an Object array whose items are rebuilt through the item class's
        // loader. Each item is cast into a new typed array of the same length, so a parcel holding
        // two items gives an issues array of length two.
        Object[] objs = additional.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        issues = new SoccerBetOddsItemInfo[objs.length];
        int i = 0;
        for (Object obj: objs) {
            issues[i] = (SoccerBetOddsItemInfo) obj;
            ++i;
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
}
