/*
 * Builds the recommendation feed on the image-item adapter by binding banner, expert header,
 * lottery entrance, hot, more and sport-live sections. At construction the image items come from
 * the shortened list. updateData lets the base class take the new info and rebind its image items,
 * then rebinds every section from the new object. The first bind of any row also queues one scroll
 * that shifts the list up by 48 dp.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.binder.ExpertHeaderBinder;
import cn.pririrex.www.binder.LotteryEntranceBinder;
import cn.pririrex.www.binder.MainRecommendBannerBinder;
import cn.pririrex.www.binder.RecommendBinder;
import cn.pririrex.www.binder.RecommendMatchAdapter;
import cn.pririrex.www.binder.RecommendMoreBinder;
import cn.pririrex.www.binder.RecommendationHotBinder;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.utils.AppUtils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class RecommendationAdapter extends MainFragmentAdapter<RecommendationInfo> {
    private boolean scrolledToTop;
    private UltimateRecyclerView recyclerView;

    /**
     * super has already bound image items from the shortened list before bindSections runs;
     * recyclerView is assigned last, so onBindItem depends on no row being bound while this
     * constructor runs.
     */
    public RecommendationAdapter(RecommendationInfo info, UltimateRecyclerView recyclerView) {
        super(info);
        bindSections(info);
        this.recyclerView = recyclerView;
    }

    public void bindSections(RecommendationInfo info) {
        this.putBinder(ItemType.BANNER, new MainRecommendBannerBinder(this, this.info.getBanners()));
        this.putBinder(ItemType.HEADER, new ExpertHeaderBinder(this, info.getHeaderInfo()));
        this.putBinder(ItemType.RECOMMEND_LOTTERY_ENTRANCE, new LotteryEntranceBinder(this));
        this.putBinder(ItemType.RECOMMEND_HOT, new RecommendationHotBinder(this, info.getHot()));
        this.putBinder(ItemType.RECOMMEND_MORE, new RecommendMoreBinder(this, info));
        this.putBinder(ItemType.RECOMMEND_SPORT_LIVE, new RecommendMatchAdapter(this,
                info.getMatch(), info.getMatchTips()));
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        super.onBindItem((com.marshalchen.ultimaterecyclerview.e) holder, position);
        // pull the list back up once, on the first bind
        if (!scrolledToTop) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Posting defers the scroll until after the current layout pass; offset -48 dp in
            // pixels leaves the top 48 dp of the first row above the list's top edge.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPositionWithOffset(0, - AppUtils.dpToPx(
                            MyApplication.appContext, 48f));
                }
            });
            // Set when the scroll is queued, not when it runs, so binds that happen before the
            // posted runnable executes do not queue a second one.
            scrolledToTop = true;
        }
    }

    @Override
    protected void bindImageItems(RecommendationInfo info) {
        // Runs from the base constructor, before this class's fields exist, so it relies only on
        // its argument.
        putBinder(ItemType.IMAGE_ITEM, new RecommendBinder(this, info.getShortedList()));
    }

    @Override
    public void updateData(Object t) {
        super.updateData(t);
        bindSections((RecommendationInfo) t);
    }

    @Override
    public Enum getItemType(int pos) {
        return (Enum) info.getPos().get(pos);
    }

}
