/*
 * Shows another user's homepage, opened from one of their posts that is passed as the
 * "post_item_info" extra. readExtras takes the user's id, avatar and nickname from that post and
 * puts the nickname in a centered custom action-bar title. The first page of results gets the
 * opening post inserted at the top as a header, and when the first page is empty that post is
 * shown alone in a header adapter. onCreate replaces the action bar and status bar backgrounds
 * with a drawable, and the options menu is left empty.
 */
package cn.pririrex.www.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.TextView;

import cn.pririrex.www.adapters.CirclePostAdapter2;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CircleOtherHomepageActivity extends CircleHomepageActivity {

    private CirclePostItemInfo postItemInfo;

    @Override
    protected void readExtras(Bundle bundle) {
        // The extra must hold a CirclePostItemInfo; the user fields below are all taken from it.
        postItemInfo = (CirclePostItemInfo) bundle.getSerializable("post_item_info");
        userId = postItemInfo.getUid();
        userAvatarUrl = postItemInfo.getAvatar();
        userNickname = postItemInfo.getNickName();

        MobclickAgent.onEvent(this, "onOtherHomePageClicked");

        // A centered TextView is used as a custom view so the nickname sits in the middle rather
        // than at the default title position.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(Gravity.CENTER);
        TextView centerTitleTv = (TextView) LayoutInflater.from(this).inflate(R.layout.action_bar_middle_title, null);
        centerTitleTv.setText(userNickname);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(centerTitleTv, layoutParams);
    }

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    protected Drawable getActionBarBackground() {
        return getResources().getDrawable(R.drawable.circle_home_page_action_bar_bg);
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int max_id, int pageSize) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int requestId) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(String json, int requestId) {
        List<CirclePostItemInfo> list;
        // The first page starts with the post that opened this page as its header
        if (requestId == 100) {
            CirclePostItemInfo itemInfo = (CirclePostItemInfo) getIntent().getExtras().getSerializable("post_item_info");
            itemInfo.setHeader(true);
            // The parent's result is copied into a new ArrayList so the header can be inserted at
            // index 0 whatever list type the parent returns.
            list = new ArrayList<>(super.jsonToList(json, requestId));
            list.add(0, itemInfo);
        } else {
            list = super.jsonToList(json, requestId);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain title is cleared so only the centered nickname view set in readExtras is
        // visible.
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setBackgroundDrawable(getActionBarBackground());
        // The status bar reuses the action bar drawable at 0.9 alpha so the two match.
        tintManager.setStatusBarTintDrawable(getActionBarBackground());
        tintManager.setStatusBarAlpha(0.9f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar shows no menu items.
        return true;
    }

    @Override
    public void showFirstPageNoDataView() {
        // With no posts on the first page, the opening post alone is shown as a header.
        List<CirclePostItemInfo> list = new ArrayList<>();
        list.add(postItemInfo);
        CirclePostAdapter2 adapter = new CirclePostAdapter2(list, CirclePostAdapter2.CirclePostViewType.HEADER);
        recyclerView.setAdapter(adapter);
    }
}
