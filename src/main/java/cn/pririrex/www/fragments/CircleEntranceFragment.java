/*
 * Shows five entrance views and sends each tap to a circle screen, but only for a logged-in user;
 * for anyone else every tap opens the login screen instead. setupContent sets the layout and then
 * init looks up the views and registers this fragment as their one shared click listener, so
 * onClick tells the taps apart by view id.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.CircleBasketBallActivity;
import cn.pririrex.www.activities.CircleBeautyActivity;
import cn.pririrex.www.activities.CircleLotteryActivity;
import cn.pririrex.www.activities.CircleLotteryIndustryActivity;
import cn.pririrex.www.activities.CircleSoccerActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.views.EntranceView;

import com.app.vipc.R;

public class CircleEntranceFragment extends BaseFragment implements View.OnClickListener {
    private EntranceView beautyView;
    private EntranceView footballView;
    private EntranceView digitalView;
    private EntranceView basketballView;
    private EntranceView gossipView;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        this.setContentView(R.layout.view_circle_entrance);
        init();
    }
    /**
     * Must run after the layout is set, because each lookup casts the found view to EntranceView.
     * The fragment itself is the single listener for all five views.
     */
    public void init() {
        beautyView = (EntranceView)findViewById(R.id.view_entrance_beauty);
        footballView = (EntranceView)findViewById(R.id.view_entrance_football);
        digitalView = (EntranceView)findViewById(R.id.view_entrance_digital);
        basketballView = (EntranceView)findViewById(R.id.view_entrance_basketball);
        gossipView = (EntranceView)findViewById(R.id.view_entrance_gossip);
        beautyView.setOnClickListener(this);
        footballView.setOnClickListener(this);
        digitalView.setOnClickListener(this);
        basketballView.setOnClickListener(this);
        gossipView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The login check comes before the id switch, so a logged-out user reaches the login
        // screen from any entrance. No circle screen opens until the user has logged in and taps
        // again.
        if (!LoginManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Ids map to screens as follows: beauty to beauty, football to soccer, digital to
            // lottery, basketball to basketball and gossip to lottery industry. Any other id does
            // nothing.
            switch (view.getId()) {
                case R.id.view_entrance_beauty:
                    startActivity(new Intent(getApplicationContext(), CircleBeautyActivity.class));
                    break;
                case R.id.view_entrance_football:
                    startActivity(new Intent(getApplicationContext(), CircleSoccerActivity.class));
                    break;
                case R.id.view_entrance_digital:
                    startActivity(new Intent(getApplicationContext(), CircleLotteryActivity.class));
                    break;
                case R.id.view_entrance_basketball:
                    startActivity(new Intent(getApplicationContext(), CircleBasketBallActivity.class));
                    break;
                case R.id.view_entrance_gossip:
                    startActivity(new Intent(getApplicationContext(), CircleLotteryIndustryActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
