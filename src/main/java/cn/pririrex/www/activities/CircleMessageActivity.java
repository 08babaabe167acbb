/*
 * Chat message screen titled "聊天消息" (chat messages). Avatar clicks open the user's sheet, and
 * message-row clicks open the post detail with the flag true. A radio group is inflated from its
 * own layout, kept outside this activity's content view, and exposed through getRadioGroup.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

public class CircleMessageActivity extends BaseActivity implements View.OnClickListener {

    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group is inflated with a null parent, so it is not part of this screen's view tree.
        // Only the group is kept, and the rest of that inflated layout is dropped.
        radioGroup = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.circle_message_radio_group, null).findViewById(R.id.topBarRadioGroup);
        setContentView(R.layout.activity_circle_message);


        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(this, 35.0F));
        lp.gravity = Gravity.CENTER;

        getSupportActionBar().setTitle("聊天消息");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * Returns the same detached group created in onCreate, or null if called before onCreate.
     */
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.HeadPortrait://头像
                CircleActions circleActions = new CircleActions();
                circleActions.openUserSheet(v);
                break;
            case R.id.circle_message_layout://进入帖子详情
                new CircleActions().openPostDetail(v, true);
                break;
        }
    }
}
