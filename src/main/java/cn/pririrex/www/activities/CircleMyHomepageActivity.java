/*
 * The signed-in user's own post page, built on CircleHomepageActivity. readExtras fills the user
 * id, avatar, nickname and token from LoginManager's state instead of intent extras. An empty
 * first page shows a single hint row through CirclePostAdapter2 in MY_HINT mode; loaded posts go
 * to a CirclePostTypeAdapter given ten post types. The menu hides its first item and turns the
 * second into an entry to the circle, which sends signed-out users to login first.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostAdapter2;
import cn.pririrex.www.adapters.CirclePostTypeAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.events.LoginManager;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 自己的个人主页
 */
public class CircleMyHomepageActivity extends CircleHomepageActivity {

    private String token;


    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // User fields are filled only on a fresh start while someone is logged in. When the
        // activity restores from saved state, or the user is signed out, nothing is assigned here.
        if (savedInstanceState == null) {
            if (LoginManager.getInstance().isLoggedIn()) {
                LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                this.userId = loginState.get_id();
                this.userAvatarUrl = loginState.getAvatar();
                this.userNickname = loginState.getNickname();
                this.token = loginState.getToken();
            }
        }
    }

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "onMyHomePageClicked");
        getSupportActionBar().setTitle(R.string.myPost);

    }

    @Override
    public void showFirstPageNoDataView() {
        // A single empty MessageItemInfo gives the adapter exactly one row, which MY_HINT mode
        // uses for the hint.
        List<MessageItemInfo> myPosts = new ArrayList<>();
        myPosts.add(new MessageItemInfo());
        recyclerView.setAdapter(new CirclePostAdapter2(myPosts, CirclePostAdapter2.CirclePostViewType.MY_HINT));
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<CirclePostItemInfo> postItemInfos) {
        // The array lists the ten post types this page hands to the adapter, and the true flag is
        // passed as given.
        return new CirclePostTypeAdapter(postItemInfos, true, new Enum[]{
                CirclePostItemInfo.Type.TEXT,
                CirclePostItemInfo.Type.TEXT_IMAGES,
                CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.HEADER,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN,
                CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3
        });
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int type, int circleType) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object jsonModel, int pageSize) {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // Home closes the page directly instead of going through the base handler.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_right2:

                // Login is checked at tap time, so signing in elsewhere takes effect without
                // rebuilding the menu.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);

                } else {
                    MobclickAgent.onEvent(this, "onCircleClicked");

                    Intent intent1 = new Intent(this, CircleActivity.class);
                    startActivity(intent1);
                }
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // getItem(0) and getItem(1) depend on the item order in menu_actions, which must hold at
        // least two items.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.circle_entrance_button);
        return true;
    }
}
