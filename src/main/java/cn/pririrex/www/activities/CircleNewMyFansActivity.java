/*
 * Configures the shared focus/fans list screen to show the signed-in user's followers. It supplies
 * the title, an adapter that shows follow state, the empty hint, the current user's uid and the
 * "fans" list type, and it clears the fans red-point count when the screen is destroyed.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.FocusFansAdapter;
import cn.pririrex.www.adapters.MyFansAdapter;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.manager.RedPointManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import java.util.List;

public class CircleNewMyFansActivity extends CircleNewFocusFansBaseActivity {
    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.myFans);
    }

    @Override
    public FocusFansAdapter getAdater(List<FocusFansInfo.UserInfo> userInfos) {
        MyFansAdapter adapter = new MyFansAdapter(userInfos);
        adapter.setShowFollowState(true);
        // The red-point fans count is read while the adapter is built, and onDestroy clears the
        // same count afterwards.
        adapter.setTotalCount(RedPointManager.getInstance().getFansCount());
        return adapter;
    }

    @Override
    public String getEmptyHint() {
        return "还没有粉丝哦~";
    }

    @Override
    public String getTargetUid() {
        return CircleUtils.getUid();
    }

    @Override
    public String getType() {
        return "fans";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RedPointManager.getInstance().clearFans();
    }
}
