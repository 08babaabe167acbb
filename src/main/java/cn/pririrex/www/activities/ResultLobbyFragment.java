/*
 * Runs a three-tab lobby of result pages. The tabs hold the nationwide, local and high-frequency
 * child fragments, all loaded from a single request. getFirstPageData turns on every child's
 * refresh spinner and fetches the lobby data. It converts the response into an org.json object and
 * passes it to handleData on every LotteryResultBaseFragment child, then turns the spinners off.
 * Each child's swipe-to-refresh is routed back to onRefresh, which runs the same load. The host
 * activity checks isFirst to decide whether to start the first load.
 */
package cn.pririrex.www.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.LotteryResultBaseFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;

import data.VipcApiFactory;

import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ResultLobbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private boolean firstLoad = true;
    private ViewPager pager;

    private PagerSlidingTabStrip bindTabStrip(final ViewPager viewPager, final PagerSlidingTabStrip tabStrip) {
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        // The strip's first child holds the tab views. The first tab is styled as selected here,
        // because onPageSelected fires only when the page changes.
        LinearLayout linearLayout = (LinearLayout) tabStrip.getChildAt(0);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.indicatorBg));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LinearLayout linearLayout = (LinearLayout) tabStrip.getChildAt(0);
                // The tab matching the new page gets the highlight colour at 18dp, and every other
                // tab goes black at 16dp.
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    TextView textView = (TextView) linearLayout.getChildAt(j);
                    if (j == i) {
                        textView.setTextColor(getResources().getColor(R.color.indicatorBg));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    } else {
                        textView.setTextColor(getResources().getColor(android.R.color.black));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return tabStrip;

    }

    private void dispatchData(JSONObject jsonObject) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // The instanceof check also skips null entries, so only result pages receive data or
            // spinner changes.
            if (fragment instanceof LotteryResultBaseFragment) {
                ((LotteryResultBaseFragment) fragment).handleData(jsonObject);
            }
        }
    }

    private void setChildRefreshing(boolean isRefreshing) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LotteryResultBaseFragment) {
                ((LotteryResultBaseFragment) fragment).setRefreshing(isRefreshing);
            }
        }
    }

    @Override
    protected void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_result_lobby);
        init();
        setTopPadding();

    }

    public void getFirstPageData() {
        // The load runs on the pager's message queue 500 ms later, so init must already have set
        // pager.
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setChildRefreshing(true);
                VipcApiFactory.getDcProviders().getResultLobby().enqueue(new ProgressCallback<ResultLobbyInfo>(null) {
                    @Override
                    public void onFailure(Call<ResultLobbyInfo> call, Throwable t) {
                        super.onFailure(call, t);
                        setChildRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(Response<ResultLobbyInfo> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        // The typed body is serialized with Gson and parsed again, because
                        // children take a JSONObject. If parsing fails, null is passed to them.
                        String json = new Gson().toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared only on success, so a failed first load is tried again the next
                        // time the host activity sees the fragment attach.
                        firstLoad = false;
                        dispatchData(jsonObject);
                    }

                    @Override
                    public void onResponse(Call<ResultLobbyInfo> call, Response<ResultLobbyInfo> response) {
                        super.onResponse(call, response);
                        // The spinners are stopped here for every response that arrives, and in
                        // onFailure when none does.
                        setChildRefreshing(false);
                    }
                });
            }
        }, 500l);
    }


    @Override
    public ViewPager getViewPager() {
        return pager;
    }

    public void init() {

        ACache.get(getApplicationContext());
        pager = (ViewPager) findViewById(R.id.viewPager);

        // With three pages, a limit of 2 keeps all three children alive from any page, so
        // dispatchData and setChildRefreshing reach each of them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new LobbyPagerAdapter(getChildFragmentManager()));

        pager.post(new Runnable() {
            @Override
            public void run() {
                // The tab strip is inflated only when arguments were supplied. Without extras the
                // pager has no tabs.
                if (getArguments() != null) {

                    ViewStub viewStub = (ViewStub) findViewById(R.id.indicator);
                    PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) viewStub.inflate();
                    bindTabStrip(pager, indicator);
                }
            }
        });
    }

    public boolean isFirst() {
        return firstLoad;
    }

    @Override
    public void onRefresh() {
        getFirstPageData();
    }

    private class LobbyPagerAdapter extends FragmentPagerAdapter {

        public LobbyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int i) {
            // getCount is 3, so only indexes 0 to 2 are asked for.
            LotteryResultBaseFragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new NationwideLotteryResultFragment();
                    break;
                case 1:
                    fragment = new LocalLotteryResultFragment();
                    break;
                case 2:
                    fragment = new HighFrequencyLotteryFragment();

                    break;
            }
            final LotteryResultBaseFragment finalFragment = fragment;
            // The refresh listener is set in a posted runnable, so it is attached after getItem
            // has returned the fragment.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    finalFragment.setDefaultOnRefreshListener(ResultLobbyFragment.this);
                }
            });
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = MyApplication.appContext.getString(R.string.NationwideLottery);
                    break;
                case 1:

                    title = MyApplication.appContext.getString(R.string.LocalLottery);
                    break;

                case 2:
                    title = MyApplication.appContext.getString(R.string.HighFrequencyLottery);

                    break;
            }
            return title;
        }
    }
}
