package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;

import com.app.vipc.R;

/**
 * One match and the plans posted for it. The layout's CircleMatchRecDetailFragment reads the
 * "info" (CircleMatchRecInfo) and "type" extras; taps on the plan rows are routed here by view id.
 */
public class CircleMatchRecDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The match row itself (item_layout_circle_summary) already shows here, so it is ignored.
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_match_rec_detail);
    }
}
