/*
 * Puts either the registration fragment or the login fragment into one container, chosen by the
 * toast_weclcome_reg extra. Whichever is shown receives reg_params when that extra exists.
 * Fragments are added only when there is no saved state, so after recreation the restored fragment
 * is kept rather than a second one being stacked on it. Every creation also logs an analytics
 * event.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.fragments.LandFragement;
import cn.pririrex.www.fragments.RegFragment;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //决定了登录界面还是注册界面
        if(savedInstanceState == null && getIntent().getBooleanExtra("toast_weclcome_reg", false)){
            RegFragment reg_fragment = new RegFragment();
            // reg_params is forwarded only when present; otherwise the fragment gets no arguments.
            if(getIntent().getStringExtra("reg_params") != null){
                Bundle arguments = new Bundle();
                arguments.putString("reg_params", getIntent().getStringExtra("reg_params"));
                reg_fragment.setArguments(arguments);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.login_layout_id, reg_fragment).commit();

        }
        else if(savedInstanceState == null){
            //登录界面
            LandFragement land_fragment = new LandFragement();

            if(getIntent().getStringExtra("reg_params") != null){
                Bundle arguments = new Bundle();
                arguments.putString("reg_params", getIntent().getStringExtra("reg_params"));
                land_fragment.setArguments(arguments);
            }

            getSupportFragmentManager().beginTransaction().add(R.id.login_layout_id, land_fragment).commit();
        }


        // Logged on every onCreate, including a recreation with saved state.
        MobclickAgent.onEvent(this, "onLoginPageClicked");
    }

    /**
     * Public, so any code holding this activity can set the action-bar title from a plain string.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
