/*
 * Pairs a play code with a map from string keys to SoccerBetPlanItemInfo entries, and can be sent
 * through an Android Parcel. The no-argument constructor starts with an empty map. getIssues
 * returns that same map, so callers edit the plan by changing the map directly.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

public class SoccerBetPlanInfo implements Parcelable {
    private String playCode; // 玩法码。
    private ArrayMap<String, SoccerBetPlanItemInfo> issuesMap;

    public SoccerBetPlanInfo() {
        issuesMap = new ArrayMap<>();
    }

    public SoccerBetPlanInfo(Parcel additional) {
        playCode = additional.readString();
        // issuesMap has no initializer, so at this point it is always null and a new ArrayMap is
        // made. readMap then fills it with the entries writeMap wrote, rebuilding the values with
        // the item class's loader.
        issuesMap = (null == issuesMap)? new ArrayMap<String, SoccerBetPlanItemInfo>() : issuesMap;
        additional.readMap(issuesMap, SoccerBetPlanItemInfo.class.getClassLoader());
    }

    public String getPlayCode() {
        return playCode;
    }

    public ArrayMap<String, SoccerBetPlanItemInfo> getIssues() {
        return issuesMap;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playCode);
        dest.writeMap(issuesMap);
    }

    public static final Parcelable.Creator<SoccerBetPlanInfo> CREATOR = new Parcelable.Creator<SoccerBetPlanInfo>() {

        @Override
        public SoccerBetPlanInfo[] newArray(int size) {
            return new SoccerBetPlanInfo[size];
        }

        @Override
        public SoccerBetPlanInfo createFromParcel(Parcel source) {
            return new SoccerBetPlanInfo(source);
        }
    };
}
