/*
 * Builds a single header row that holds a banner carousel and eight entrance shortcuts, with all
 * setup done when the holder is created and nothing done on bind. The banner first shows the list
 * given to the constructor. A banner-advert request then replaces the shared banners field and
 * redraws the same holder's banner on the main thread. Subclasses supply the layout and the click
 * handling for the entrance views, because this class registers itself as their listener without
 * defining onClick.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.MainListBanner;
import data.VipcApiFactory;

import com.app.vipc.R;

import java.util.List;

abstract public class BannerHeaderBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
        implements View.OnClickListener {

    /**
     * Each fetched list replaces this field, so it reflects the latest response rather than the
     * constructor argument.
     */
    protected List<BannerInfo> banners;

    public BannerHeaderBinder(com.marshalchen.ultimaterecyclerview.d adap, List<BannerInfo> ban) {
        super(adap);
        this.banners = ban;
    }

    @Override
    public int getItemCount() {
        // The header is always one row, whatever the number of banners.
        return 1;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {

    }

    /**
     * The returned layout must contain the mainListBanner view and all eight entrance view ids
     * that newViewHolder looks up.
     */
    abstract protected int getLayoutId();

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        final com.androidquery.AQuery helper = new com.androidquery.AQuery(view);
        MainListBanner banner = (MainListBanner) helper.id(R.id.mainListBanner).getView();
        // An empty starting list hides the banner until a non-empty response arrives.
        if (banners.size() > 0) {
            banner.setData(banners);
        } else {
            banner.setVisibility(View.GONE);
        }
        // Refresh the banner with the latest adverts once they arrive on the main thread
        VipcApiFactory.getSettingProviders().getBannerAdvertInfo(AppUtils.getUmengChannel(parent.getContext()), AppUtils.getChannelCode())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<BannerInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request is dropped, and the banner stays as it was set from the
                    // constructor list.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerInfo> bannerInfos) {
                        banners = bannerInfos;
                        MainListBanner fetchedBanner = (MainListBanner) new com.androidquery.AQuery(holder.itemView).id(R.id.mainListBanner).getView();
                        fetchedBanner.setData(banners);
                        // An empty response clears the banner's data but leaves its current
                        // visibility unchanged.
                        if (banners.size() > 0) {
                            fetchedBanner.setVisibility(View.VISIBLE);
                        }
                    }
                });


        // Each tap lands in the subclass's onClick, which tells the shortcuts apart by view id.
        helper.id(R.id.entranceViewOne).clicked(this);
        helper.id(R.id.entranceViewTwo).clicked(this);
        helper.id(R.id.entranceViewThree).clicked(this);
        helper.id(R.id.entranceViewFour).clicked(this);
        helper.id(R.id.entranceView5).clicked(this);
        helper.id(R.id.entranceView6).clicked(this);
        helper.id(R.id.entranceView7).clicked(this);
        helper.id(R.id.entranceView8).clicked(this);
        return holder;
    }

}
