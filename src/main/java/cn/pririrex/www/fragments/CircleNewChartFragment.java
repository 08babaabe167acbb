/*
 * Loads the circle leaderboard on an IO thread and turns it into an ordered map of six sections.
 * On the main thread it renders one inflated card per section into rootLayout. setupContent sets
 * the layout, finds rootLayout, registers this fragment for pull-to-refresh and starts the first
 * load; onRefresh repeats the load, and rendering clears rootLayout first so the new cards replace
 * the old ones. Each card binds up to five entries through fixed binding slots, and the static
 * binding adapter formats each entry's figure. Taps on a header or an entry send logged-out users
 * to login; logged-in users go to a chart detail or a user sheet.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ChartDetailLotteryActivity;
import cn.pririrex.www.activities.ChartDetailSportActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleLeaderBoardInfos;
import cn.pririrex.www.entities.CircleLeaderBoardItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.RankFormatter;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemNewChartBinding;

import data.VipcApiFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleNewChartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the section cards. It is assigned in setupContent before the first loadLeaderBoard
     * call, and every render empties and refills it.
     */
    LinearLayout rootLayout;

    /**
     * Binding adapter for the "bind:setInfo" attribute. Sport entries show count, the character 中
     * and bonus count, so count 10 and bonus 7 give "10中7". Other types show rate times 100 with
     * one decimal, so 0.4567 gives "45.7%". A null info clears the text, so an unbound slot shows
     * nothing.
     */
    @BindingAdapter("bind:setInfo")
    public static void setRateText(final TextView textView, CircleLeaderBoardItemInfo info) {
        if(info == null) {
            textView.setText("");
            return;
        }

        String text = "";
        if ("sport".equals(info.getType())) {
            text = info.getCount() + "中" + info.getBonusCount();
        } else {
            // %.1f formats with the default locale, so the decimal separator follows the device
            // settings.
            text = String.format("%.1f", info.getRate() * 100.0) + "%";
        }

        textView.setText(text);
    }

    /**
     * The request is subscribed on the IO scheduler and observed on the main thread. Because
     * flatMap follows observeOn, setData and all rendering run on the main thread. onCompleted and
     * onError both stop the refresh spinner.
     */
    private void loadLeaderBoard() {
        VipcApiFactory.getCommunityProviders().getCircleLeaderBoardData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CircleLeaderBoardInfos, Observable<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>>>() {
                    @Override
                    public Observable<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>> call(CircleLeaderBoardInfos infos) {
                        // Wraps the reshaped map in a single-item Observable, so onNext fires once
                        // per response.
                        return Observable.just(setData(infos));
                    }
                })
                .subscribe(new Subscriber<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>>() {

                    // Plain helper inside the anonymous subscriber, called from onNext. It removes
                    // the previous cards first, so a refresh does not stack duplicates. Keys come
                    // out in the LinkedHashMap's insertion order, which makes the card order
                    // sport, ssq, dlt, fc3d, bluemaster, pl3.
                    public void renderSections(LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> sectionInfos) {
                        rootLayout.removeAllViews();
                        Set set = sectionInfos.keySet();

                        for (Object key : set) {
                            final String sectionName = key.toString();
                            // layoutInflater and container come from the base class. attachToRoot
                            // is false because the card root is added to rootLayout explicitly at
                            // the end of the loop.
                            ItemNewChartBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_new_chart, container, false);
                            View header = itemBinding.getRoot().findViewById(R.id.header);
                            List<CircleLeaderBoardItemInfo> infos = sectionInfos.get(sectionName);
                            // The visible flag starts false for every card and is set true only
                            // when the section has no entries.
                            itemBinding.setVisible(false);
                            LinearLayout viewGroup = (LinearLayout) itemBinding.getRoot().findViewById(R.id.itemRoot);

                            // Login is checked when the header is tapped, not when the card is
                            // rendered, so logging in after a load takes effect without a refresh.
                            header.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!LoginManager.getInstance().isLoggedIn()) {
                                        getActivity().startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                    } else {
                                        if ("sport".equals(sectionName)) {
                                            startActivity(new Intent(getActivity(), ChartDetailSportActivity.class));
                                        } else {
                                            // Lottery sections share one detail activity and pass
                                            // the section key as the "ChartType" extra. Sport uses
                                            // its own activity and gets no extra.
                                            startActivity(new Intent(getActivity(), ChartDetailLotteryActivity.class).putExtra("ChartType", sectionName));
                                        }
                                    }
                                }
                            });

                            // getTitleImage returns null for a key it does not list. Every key
                            // that setData produces has a drawable.
                            itemBinding.setHeaderBackground(getTitleImage(sectionName));
                            itemBinding.setHeaderTitle(RankFormatter.getRankTitle(sectionName));

                            if (infos != null && infos.size() > 0) {

                                // Always walks five slots, matching the five binding setters, and
                                // requires itemRoot to have at least five children. Entries past
                                // the fifth are ignored. With three entries, slots 0 to 2 are
                                // bound and clickable, and slots 3 and 4 become invisible.
                                for (int i = 0; i < 5; ++i) {
                                    if (i < infos.size()) {
                                        // A fresh local on each pass, so each row's click listener
                                        // captures its own entry.
                                        CircleLeaderBoardItemInfo data = infos.get(i);
                                        bindInfo(itemBinding, i, data);
                                        // Sport ranks open the sheet on page 0, lottery ranks on page 1
                                        viewGroup.getChildAt(i).setOnClickListener(view -> {
                                            if ("sport".equals(sectionName)) {
                                                openSheet(data, 0);
                                            } else {
                                                openSheet(data, 1);
                                            }
                                        });
                                    } else {
                                        // INVISIBLE rather than GONE keeps the row's space, so
                                        // cards keep the same height whatever their entry count.
                                        viewGroup.getChildAt(i).setVisibility(View.INVISIBLE);
                                    }

                                }

                            } else {
                                // A null or empty list binds no rows and only sets the visible
                                // flag.
                                itemBinding.setVisible(true);
                            }
                            rootLayout.addView(itemBinding.getRoot());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> sectionInfos) {
                        renderSections(sectionInfos);
                    }
                });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        setContentView(R.layout.fragment_new_chart);
        // Must be assigned before loadLeaderBoard, because renderSections dereferences rootLayout.
        rootLayout = (LinearLayout) getContentView().findViewById(R.id.root);
        // Registers this fragment so that a pull gesture calls onRefresh, which reloads the whole
        // board.
        setDefaultOnRefreshListener(this);
        loadLeaderBoard();

    }

    /**
     * Logged-out users are sent to login. Otherwise the entry's uid is compared with the logged-in
     * state's id to choose between the user's own sheet and another user's sheet. The uid, the
     * nickname and pageNo go along as extras, with pageNo under "index".
     */
    protected void openSheet(CircleLeaderBoardItemInfo data, int pageNo) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            getActivity().startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        } else {
            Intent i = new Intent(getActivity(), CircleOtherSheetActivity.class);
            if (data.getUid().equals(((LoginState) LoginManager.getInstance().getLoginState()).get_id())) {
                // The own-sheet intent is built from the application context, while the
                // other-sheet intent uses the activity.
                i = new Intent(getApplicationContext(), CircleMySheetActivity.class);
            }
            i.putExtra("uid", data.getUid());
            i.putExtra("nickName", data.getNickname());
            i.putExtra("index", pageNo);
            startActivity(i);
        }
    }

    /**
     * Fixed keys in a fixed order. Null lists from the response are stored as they are, and
     * renderSections treats them like empty sections.
     */
    public LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> setData(CircleLeaderBoardInfos info) {
        LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> map = new LinkedHashMap<>();
        map.put("sport", info.getSport());
        map.put("ssq", info.getSsq());
        map.put("dlt", info.getDlt());
        map.put("fc3d", info.getFc3d());
        map.put("bluemaster", info.getBluemaster());
        map.put("pl3", info.getPl3());
        return map;
    }

    /**
     * Maps a row index from 0 to 4 onto the matching binding variable. Any other index binds
     * nothing, which is why the render loop stops at five.
     */
    public void bindInfo(ItemNewChartBinding binding, int i, CircleLeaderBoardItemInfo info) {
        switch (i) {
            case 0:
                binding.setFirstInfo(info);
                break;
            case 1:
                binding.setSecondInfo(info);
                break;
            case 2:
                binding.setThirdInfo(info);
                break;
            case 3:
                binding.setFourthInfo(info);
                break;
            case 4:
                binding.setFifthInfo(info);
                break;
            default:
                break;
        }
    }

    /**
     * Keys match the ones setData inserts. An unknown title returns null, and the header then gets
     * no background image.
     */
    public Drawable getTitleImage(String title) {
        switch (title) {
            case "ssq":
                return getApplicationContext().getResources().getDrawable(R.drawable.ssq);
            case "dlt":
                return getApplicationContext().getResources().getDrawable(R.drawable.dlt);
            case "fc3d":
                return getApplicationContext().getResources().getDrawable(R.drawable.fc3d);
            case "sport":
                return getApplicationContext().getResources().getDrawable(R.drawable.jczq);
            case "bluemaster":
                return getApplicationContext().getResources().getDrawable(R.drawable.blue_master);
            case "pl3":
                return getApplicationContext().getResources().getDrawable(R.drawable.pl3);
            default:
                return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        loadLeaderBoard();
    }
}
