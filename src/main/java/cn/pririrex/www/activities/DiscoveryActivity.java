package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;

import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

public class DiscoveryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);
        // On recreation the FragmentManager restores the fragment itself, so it is added only on
        // first creation.
        final NaviFragment fragment;
        if (savedInstanceState == null) {
            fragment = new NaviFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
        } else {
            fragment = (NaviFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        }
        // This is posted so it runs after layout, once the fragment has its views: init sets up
        // its pages, then the fragment's radio group is placed as a 178×35 dp custom view,
        // centred in the action bar.
        findViewById(R.id.root).post(new Runnable() {
            @Override
            public void run() {
                fragment.init();
                ActionBar.LayoutParams lp = new ActionBar.LayoutParams(AppUtils.dpToPx(DiscoveryActivity.this, 178.0F), AppUtils.dpToPx(DiscoveryActivity.this, 35.0F));
                lp.gravity = Gravity.CENTER;
                getSupportActionBar().setCustomView(fragment.getRadioGroup(), lp);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
    }
}
