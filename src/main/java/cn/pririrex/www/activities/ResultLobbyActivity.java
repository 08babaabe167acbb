/*
 * Hosts ResultLobbyFragment under a titled action bar with an Up button, passing the intent extras
 * on as the fragment's arguments. When the fragment attaches and still reports a first load, this
 * activity starts that load.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.app.vipc.R;

public class ResultLobbyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_lobby2);
        getSupportActionBar().setTitle("开奖大厅");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the fragment it already has, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = new ResultLobbyFragment();
            Bundle bundle = getIntent().getExtras();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
        }

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The first load is posted when the fragment attaches, so it runs once the fragment has its views.
        if (fragment instanceof ResultLobbyFragment) {
            ResultLobbyFragment resultLobbyFragment = (ResultLobbyFragment) fragment;
            // isFirst turns false only after a successful load, so a fragment whose first load
            // failed loads again the next time it attaches.
            if (resultLobbyFragment.isFirst()) {
                getWindow().getDecorView().post(() -> resultLobbyFragment.getFirstPageData());
            }

        }
    }
}
