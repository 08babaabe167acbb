/*
 * Configures the shared focus/fans list screen to show whom another user follows, taking the uid
 * from the "targetUid" intent extra and requesting the "interests" list type with a MyFansAdapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.FocusFansAdapter;
import cn.pririrex.www.adapters.MyFansAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFocusActivity extends CircleNewFocusFansBaseActivity {
    @Override
    public String getActionBarTitle() {
        return "Ta的关注";
    }

    @Override
    public FocusFansAdapter getAdater(List<FocusFansInfo.UserInfo> userInfos) {
        return new MyFansAdapter(userInfos);
    }

    @Override
    public String getEmptyHint() {
        return "还没有关注任何大神哦~";
    }

    @Override
    public String getTargetUid() {
        // CircleOtherSheetActivity supplies this extra from its focus click; an intent without
        // extras gives null from getExtras() and the call throws.
        return getIntent().getExtras().getString("targetUid");
    }
    @Override
    public String getType() {
        return "interests";
    }
}
