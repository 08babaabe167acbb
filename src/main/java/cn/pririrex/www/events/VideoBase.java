/*
 * Abstract LoginStateBase holding a video id string, plus a constant VID equal to "vid".
 */
package cn.pririrex.www.events;

public abstract class VideoBase implements LoginStateBase {
    public static final String VID = "vid";

    protected String mVId;

    public String getVId() {
        return mVId;
    }

    public void setVId(String vid) {
        mVId = vid;
    }
}
