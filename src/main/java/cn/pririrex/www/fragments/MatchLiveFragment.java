/*
 * Shows a live match list that a RecyclerViewLoadingManager loads as a single GET page. The list
 * reloads on a timer, from the floating button, and whenever a league filter arrives on the
 * EventBus. onCreateView creates the manager, and only when getRefreshTime() is positive does it
 * load the first page and schedule the repeating reload. onDestroy cancels that schedule and then
 * unregisters from the bus. openFilterActivity sends the current league choice to
 * MatchFilterActivity, and the chosen flags return through onEventMainThread(FlagsHolder).
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.activities.MatchFilterActivity;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.holders.FlagsHolder;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import org.afinal.simplecache.ACache;

public abstract class MatchLiveFragment<T extends MatchLiveBaseInfo> extends Fragment implements RecyclerViewLoadingManager.PageDataProvider<List<T>> {
    protected UltimateRecyclerView recyclerView;
    private Runnable refreshRunnable;
    private Handler refreshHandler;
    protected RecyclerViewLoadingManager loadingManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Maps league name to selected flag. It stays null until a FlagsHolder event arrives, and
     * while it is null the filter screen builds its choices from the cached list.
     */
    protected HashMap<String, Boolean> leagueFilter;


    /**
     * Builds the map for the filter screen. With no stored filter it parses the cached JSON under
     * getCacheKey() and marks each league true, so three matches in two leagues give two entries,
     * and a missing cache gives an empty map. With a stored filter that map is passed unchanged.
     * isSoccer is true only for the two soccer subclasses named below.
     */
    protected void openFilterActivity()
    {
        HashMap<String, Boolean> infoMap=new HashMap<>();
        if (leagueFilter==null)
        {
            String json = ACache.get(getContext()).getAsString(getCacheKey());
            List<BasketballLiveInfo> infoList = new Gson().fromJson(json, new TypeToken<List<BasketballLiveInfo>>() {
            }.getType());
            if (infoList != null)
            for (BasketballLiveInfo info : infoList)
            {
                infoMap.put(info.getLeague(),true);
            }
        }
        else
        {
            infoMap=leagueFilter;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", infoMap);
        bundle.putBoolean("isSoccer",this instanceof SoccerLiveEndFragment||this instanceof SoccerRecommendFragment);
        Intent leagueFilterActivity = new Intent(getActivity(), MatchFilterActivity.class);
        leagueFilterActivity.putExtras(bundle);
        startActivity(leagueFilterActivity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public String getNextPageId(int pageIndex, int firstItemFlagPosition) {
        return null;
    }

    @Override
    public String generateNextPageURL(String pageId) {
        return null;
    }

    /**
     * Period in milliseconds between automatic reloads: 30000 gives one every 30 seconds. A value
     * of zero or less skips the first-page load, the timer, the scroll listener and the floating
     * button setup in onCreateView.
     */
    public int getRefreshTime() {
        return 30000;
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_match_live_layout, null);
        recyclerView = (UltimateRecyclerView) contentView.findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, getActivity());
        recyclerView.b(false);
        if (getRefreshTime() > 0) {

            loadingManager.loadFirstPage(RecyclerViewLoadingManager.RequestMethod.GET);
            refreshHandler = new android.os.Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                    // Re-posts itself after each reload so the cycle repeats until onDestroy
                    // removes it. getRefreshTime() is read again on every tick.
                    refreshHandler.postDelayed(this, getRefreshTime());
                    Log.i("MatchLive", "refresh");
                }
            };

            refreshHandler.postDelayed(refreshRunnable, getRefreshTime());

            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Calls b(true) once the first visible item is past position 0 and b(false) at
                    // the top. The cast expects the inner RecyclerView to use a
                    // LinearLayoutManager.
                    if (((LinearLayoutManager) MatchLiveFragment.this.recyclerView.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                        MatchLiveFragment.this.recyclerView.b(true);
                    } else {
                        MatchLiveFragment.this.recyclerView.b(false);
                    }
                }
            };
            recyclerView.mRecyclerView.addOnScrollListener(scrollListener);
            recyclerView.setFloatingButtonViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts an endlessly repeating refresh animation on the floating view, then
                    // reloads the list.
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                    animation.setRepeatMode(Animation.RESTART);
                    animation.setRepeatCount(Animation.INFINITE);
                    recyclerView.getCustomFloatingActionView().startAnimation(animation);

                    onRefresh();
                }
            });
        }


        // Posted so the refreshing state is set after the view is attached. This runs whatever
        // getRefreshTime() returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
            }
        });
        return contentView;
    }

    @Override
    public void onRefresh() {
        loadingManager.onReload(RecyclerViewLoadingManager.RequestMethod.GET);
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }

    /**
     * Removing the runnable first keeps a pending tick from calling onRefresh after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives the flags chosen on the filter screen on the main thread, stores them and reloads.
     */
    public void onEventMainThread(FlagsHolder holder)
    {
        leagueFilter = holder.getFlags();
        onRefresh();
    }

    /**
     * Each link is checked because this can be called before onCreateView has run.
     */
    public void scrollToTop()
    {
        if (recyclerView!=null&&recyclerView.mRecyclerView!=null&&recyclerView.getLayoutManager()!=null)
        {
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

}
