package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.MatchFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.holders.LeagueFilterEvent;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import org.afinal.simplecache.ACache;

/**
 * Live scores. The action bar switches between football (position 0) and basketball (1); the
 * screen is a MatchFragment whose two pages are the sport's running and finished matches. The
 * "defaultLive" extra picks the sport to open with; without it the sport shown last time on this
 * screen is used.
 */
public class MatchLiveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    protected RadioGroup radioGroup;
    protected int livePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live_host);
        View switchView = getLayoutInflater().inflate(R.layout.navi_radio_group, null);
        radioGroup = (RadioGroup) switchView.findViewById(R.id.topBarRadioGroup);
        ((RadioButton) radioGroup.findViewById(R.id.radioGroupOne)).setText(R.string.soccer);
        ((RadioButton) radioGroup.findViewById(R.id.radioGroupTwo)).setText(R.string.basketball);
        radioGroup.setOnCheckedChangeListener(this);
        getSupportActionBar().setCustomView(switchView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ACache cache = ACache.get(this);
        int position = getIntent().getIntExtra("defaultLive", Integer.parseInt(cache.getAsString(getClass().getSimpleName(), "0")));
        getWindow().getDecorView().post(MatchLiveCacheRunnable.create(this, position, cache));
    }

    /**
     * Shows the pages of sport position (0 football, 1 basketball) and stores it in the cache as
     * the sport to open with next time.
     */
    void selectLive(int position, ACache cache) {
        if (position == livePosition) {
            return;
        }
        livePosition = position;
        cache.put(getClass().getSimpleName(), String.valueOf(position));
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
        showPages(position);
    }

    /**
     * A new MatchFragment replaces the one of the other sport, and its pages with it.
     */
    protected void showPages(int sport) {
        getSupportFragmentManager().beginTransaction().replace(R.id.match_live_content, new MatchFragment()).commit();
    }

    /**
     * Page 0 (running) or 1 (finished) of the sport shown; MatchFragment asks for its pages here.
     */
    public Fragment createPage(int page) {
        return createPage(livePosition, page);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectLive(checkedId == R.id.radioGroupTwo ? 1 : 0, ACache.get(this));
    }

    protected Fragment createPage(int sport, int page) {
        if (sport == 0) {
            return page == 0 ? new SoccerLiveFragment() : new SoccerLiveEndFragment();
        }
        return page == 0 ? new BasketBallLiveFragment() : new BasketballLiveEndFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The page that owns the league filter opens the filter screen.
            EventBus.getDefault().post(new LeagueFilterEvent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
