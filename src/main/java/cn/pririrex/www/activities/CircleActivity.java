/*
 * Hosts the circle screen. A single click listener sends taps on several view ids to a matching
 * CircleActions method. The action bar shows two items, and both send logged-out users to
 * LoginActivity. Once the user is logged in, action_right1 opens their own sheet with their id and
 * nickname, and action_right2 opens the plan popup. The activity registers as the circle red-point
 * listener once the menu exists, unregisters in onDestroy, and updateRedPoint sets action_right1's
 * icon from the manager's state.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.manager.RedPointManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

public class CircleActivity extends BaseActivity implements View.OnClickListener, RedPointManager.RedPointListener {

    private MenuItem profileMenuItem;
    private MenuItem messageMenuItem;

    @Override
    public void onClick(View v) {
        // A new CircleActions is made for each tap; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.HeadPortrait:
                new CircleActions().openUserSheet(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new CircleActions().likePost(v);
                break;
            case R.id.circle_post_layout:
                new CircleActions().openPostDetail(v, false);
                break;
            case R.id.imageView9:
                new CircleActions().openImageBrowser(v);
                break;
            case R.id.my_attention_button:
                new CircleActions().followUser(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle2);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.circle_menu_actions, menu);
        // Taken by id: the menu is shared with MainActivity, whose summary item stays hidden here.
        profileMenuItem = menu.findItem(R.id.action_right2);
        messageMenuItem = menu.findItem(R.id.action_right1);
        menu.findItem(R.id.action_right3).setVisible(false);

        messageMenuItem.setVisible(true);
        profileMenuItem.setVisible(true);

        // Registered only after messageMenuItem is assigned, because updateRedPoint uses it.
        RedPointManager.getInstance().register(RedPointManager.RedPointSource.CIRCLE_ACTIVITY, this);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateOptionsMenu and uses the same source key.
        RedPointManager.getInstance().unregister(RedPointManager.RedPointSource.CIRCLE_ACTIVITY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_right1:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, CircleMySheetActivity.class);
                    LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                    // The uid and nickName extras come from the current login state.
                    intent.putExtra("uid", loginState.get_id());
                    intent.putExtra("nickName", loginState.getNickname());
                    startActivity(intent);
                }
                result = true;
                break;

            case R.id.action_right2:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    CircleUtils.showPlanPopup(this, R.id.main_layout);
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void updateRedPoint() {
        // Resets to the plain icon first, so the new-message icon also clears once every red point
        // is gone.
        messageMenuItem.setIcon(R.drawable.personal);
        if (!RedPointManager.getInstance().isAllClear()) {
            messageMenuItem.setIcon(R.drawable.new_message_circle_home_page);
        }
    }
}
