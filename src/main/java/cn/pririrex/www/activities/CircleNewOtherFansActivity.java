/*
 * Configures the shared focus/fans list screen to show another user's followers, taking that
 * user's uid from the "targetUid" intent extra and requesting the "fans" list type with a plain
 * MyFansAdapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.FocusFansAdapter;
import cn.pririrex.www.adapters.MyFansAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFansActivity extends CircleNewFocusFansBaseActivity {
    @Override
    public String getActionBarTitle() {
        return "Ta的粉丝";
    }

    @Override
    public FocusFansAdapter getAdater(List<FocusFansInfo.UserInfo> userInfos) {
        return new MyFansAdapter(userInfos);
    }

    @Override
    public String getEmptyHint() {
        return "还没有粉丝哦~";
    }

    @Override
    public String getTargetUid() {
        // CircleOtherSheetActivity puts this extra when its fans view is clicked; an intent with
        // no extras makes getExtras() return null, and this line then throws.
        return getIntent().getExtras().getString("targetUid");
    }
    @Override
    public String getType() {
        return "fans";
    }
}
