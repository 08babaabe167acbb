package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.fragments.AccountManageFragment;

import com.app.vipc.R;

/**
 * 账户管理
 */
public class AccountManageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_account_manage);
        // Added after setContentView so the container layout already exists; on recreation the
        // FragmentManager restores it.
        if (savedInstances == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.accountManagerLayout, new AccountManageFragment())
                    .commit();
        }
    }

    /**
     * Public so other code can change this screen's action bar title.
     */
    public void setTitle(String title)
    {
        getSupportActionBar().setTitle(title);
    }
}
