/*
 * Configures the shared focus/fans list screen to show the accounts the signed-in user follows,
 * using a MyAttentionAdapter, the current user's uid from CircleUtils and the "interests" list
 * type.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.FocusFansAdapter;
import cn.pririrex.www.adapters.MyAttentionAdapter;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.CircleUtils;

import java.util.List;

public class CircleNewMyFocusActivity extends CircleNewFocusFansBaseActivity {
    @Override
    public String getActionBarTitle() {
        return "我的关注";
    }

    @Override
    public FocusFansAdapter getAdater(List<FocusFansInfo.UserInfo> userInfos) {
        return new MyAttentionAdapter(userInfos);
    }

    @Override
    public String getEmptyHint() {
        return "还没有关注任何大神哦~";
    }

    @Override
    public String getTargetUid() {
        return CircleUtils.getUid();
    }

    @Override
    public String getType() {
        // The same type string is returned by CircleNewOtherFocusActivity; only the uid differs.
        return "interests";
    }
}
