/*
 * Shows a paged ranking list that can be toggled between a weekly and a monthly period, while
 * subclasses supply the list adapter and the ranking type. onCreate binds the layout and calls
 * setupPage. setupPage wires the avatar click, the refresh and load-more listeners and the
 * week/month toggle, then requests page 1. Every request goes through getData: it fetches on an IO
 * thread and handles the result on the main thread. For page 1 it rebuilds the header binding and
 * the adapter; for later pages it appends rows to the existing adapter. The adapter's page
 * counter, advanced after each batch, decides which page the next load-more call asks for.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.CircleRankAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.RankFormatter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ChartRankActivityBinding;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;
import data.VipcDataProviders;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class NewChartDetailBaseActivity extends BaseActivity {
    private UltimateRecyclerView recyclerView;
    private RadioGroup rankTypeGroup;
    /**
     * Holds the current period: true means weekly, false monthly. Load-more and refresh read it at
     * the moment they fire.
     */
    private boolean weekSelected;

    public abstract CircleRankAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> listEntity);

    /**
     * The period is sent as "week" or "month". The weekSelected parameter hides the field, so a
     * call made while the toggle is changing uses the value it was passed.
     */
    public void getData(final VipcDataProviders providers, final String rankType, final boolean weekSelected, final int page, final ProgressDialog dialog, final ChartRankActivityBinding binding) {
        providers.getCircleChartRankData(rankType, weekSelected ? "week" : "month", page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleNewChartBaseInfo>() {

            @Override
            public void onStart() {
                super.onStart();
                // Only first-page loads show the blocking dialog. Load-more calls fetch silently,
                // but the dialog is still dismissed when they finish.
                if (page == 1) {
                    dialog.show();
                }
            }

            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                // On failure the dialog is closed and a toast asks the user to check the network.
                // The list is left as it was.
                ToastUtils.show(NewChartDetailBaseActivity.this, "加载出错，请检查网络");
            }

            @Override
            public void onNext(CircleNewChartBaseInfo circleNewChartBaseInfo) {
                binding.setShowHeader(false);
                // For page 1, the header follows the chosen period: the weekly request binds the
                // week rank and the monthly one binds the month rank. The empty-list header flag
                // is set only when the list is null or empty. A new adapter replaces the old one,
                // so switching period throws away previously loaded rows.
                if (page == 1) {
                    binding.setWeekly(weekSelected);
                    if (weekSelected) {
                        binding.setRank(circleNewChartBaseInfo.getInfo().getWeekRank());
                    } else {
                        binding.setRank(circleNewChartBaseInfo.getInfo().getMonthRank());
                    }

                    binding.setInfo(circleNewChartBaseInfo.getInfo());
                    if (circleNewChartBaseInfo.getList() == null || circleNewChartBaseInfo.getList().size() == 0) {
                        binding.setShowHeader(true);
                    }

                    CircleRankAdapter adapter = getAdapter(circleNewChartBaseInfo.getList());
                    // "sport" rankings select index 0 and all other types select 1; the avatar
                    // click below uses the same mapping.
                    if ("sport".equals(getType())) {
                        adapter.setSelectedIndex(0);
                    } else {
                        adapter.setSelectedIndex(1);
                    }

                    recyclerView.setAdapter(adapter);
                } else {
                    if (recyclerView.getAdapter() != null && circleNewChartBaseInfo.getList().size() > 0) {
                        ((CircleRankAdapter) recyclerView.getAdapter()).addItems(circleNewChartBaseInfo.getList());
                    }
                }

                // A positive residue means more rows remain on the server. The load-more listener
                // is installed again and the adapter's page counter is advanced, so the next
                // scroll requests the following page.
                if (circleNewChartBaseInfo.getResidue() > 0) {
                    recyclerView.f();
                    setupLoadMore(binding, providers, dialog, rankType);
                    ((CircleRankAdapter) recyclerView.getAdapter()).nextPage();
                } else {
                    recyclerView.g();
                }
            }
        });
    }

    /**
     * The listener reads the page to fetch from the adapter and the period from the field. This is
     * why nextPage must be called after each batch; without it, the same page would be fetched
     * again.
     */
    private void setupLoadMore(final ChartRankActivityBinding binding, final VipcDataProviders providers, final ProgressDialog dialog, final String rankType) {
        recyclerView.f();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                CircleRankAdapter adapter = (CircleRankAdapter) recyclerView.getAdapter();
                int page = adapter.getPage();
                getData(providers, rankType, weekSelected, page, dialog, binding);
            }
        });
    }

    public abstract String getType();

    public abstract boolean isSport();

    protected void setupPage(final ChartRankActivityBinding binding) {
        // The initial state is weekly. This matches the literal true in the first getData call at
        // the end of this method.
        weekSelected = true;
        getSupportActionBar().setTitle(RankFormatter.getRankTitle(getType()));

        binding.setTitle(getType());
        binding.setExpanded(isSport());
        binding.setWeekly(true);
        // Tapping the avatar opens the signed-in user's sheet. The uid and nickname come from
        // LoginManager's state, cast to LoginState, and the index uses the same sport 0 / other 1
        // mapping as the adapter.
        httpClient.id(R.id.avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CircleMySheetActivity.class);
                LoginState data = (LoginState) LoginManager.getInstance().getLoginState();
                intent.putExtra("uid", data.get_id());
                intent.putExtra("nickName", data.getNickname());
                if ("sport".equals(getType())) {
                    intent.putExtra("index", 0);
                } else {
                    intent.putExtra("index", 1);
                }
                v.getContext().startActivity(intent);
            }
        });

        // One provider and one progress dialog are created here and shared by every later request
        // from this page.
        final VipcDataProviders providers = VipcApiFactory.getRetrofit(VipcApiFactory.communityBaseUrl).create(VipcDataProviders.class);
        final ProgressDialog dialog = ProgressDialog.show(this, "", "请稍后……");
        // The dialog can be dismissed with back but not by touching outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        final String type = getType();
        recyclerView = (UltimateRecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        rankTypeGroup = (RadioGroup) binding.getRoot().findViewById(R.id.radioGroup);
        ((RadioButton) rankTypeGroup.getChildAt(0)).setText("周榜");
        ((RadioButton) rankTypeGroup.getChildAt(1)).setText("月榜");
        recyclerView.a(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh reloads page 1 for whichever period is currently selected.
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(providers, type, weekSelected, 1, dialog, binding);
            }
        });
        setupLoadMore(binding, providers, dialog, type);

        // Any period change reloads from page 1. An id other than the two known buttons leaves
        // weekSelected unchanged but still triggers a reload.
        rankTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioGroupLeft:
                        weekSelected = true;
                        break;
                    case R.id.radioGroupRight:
                        weekSelected = false;
                        break;
                }
                getData(providers, type, weekSelected, 1, dialog, binding);
            }
        });

        getData(providers, type, true, 1, dialog, binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before setupPage, which relies on the binding's root views and on
        // the subclass's getType.
        ChartRankActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.chart_rank_activity);
        setupPage(binding);
    }
}
