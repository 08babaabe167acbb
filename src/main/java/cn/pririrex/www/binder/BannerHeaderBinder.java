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

/**
 * Base for single-row headers that hold a banner and eight entrance views. Subclasses supply the
 * layout and handle entrance clicks in onClick.
 */
abstract public class BannerHeaderBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
        implements View.OnClickListener {

    protected List<BannerInfo> banners;

    public BannerHeaderBinder(com.marshalchen.ultimaterecyclerview.d adap, List<BannerInfo> ban) {
        super(adap);
        this.banners = ban;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Left empty because all setup happens once in newViewHolder, so rebinding the row changes
     * nothing.
     */
    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {

    }

    /**
     * The layout must contain mainListBanner as a MainListBanner, plus entranceViewOne through
     * entranceView8.
     */
    abstract protected int getLayoutId();

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        final com.a.a_2 helper = new com.a.a_2(view);
        MainListBanner banner = (MainListBanner) helper.b(R.id.mainListBanner).b();
        // banners must be non-null. An empty list hides the banner rather than showing it with no
        // data.
        if (banners.size() > 0) {
            banner.setData(banners);
        } else {
            banner.setVisibility(View.GONE);
        }
        // Refresh the banner with the latest adverts once they arrive on the main thread
        VipcApiFactory.getSettingProviders().getBannerAdvertInfo(AppUtils.getUmengChannel(parent.getContext()), AppUtils.getChannelCode())
                .a(rx.android.b.a_2.a())
                .b(new rx.l<List<BannerInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerInfo> bannerInfos) {
                        // This also replaces the shared list, so any holder this binder creates
                        // later starts from the fetched banners.
                        banners = bannerInfos;
                        ((MainListBanner) new com.a.a_2(holder.a).b(R.id.mainListBanner).b()).setData(banners);
                    }
                });


        helper.b(R.id.entranceViewOne).a(this);
        helper.b(R.id.entranceViewTwo).a(this);
        helper.b(R.id.entranceViewThree).a(this);
        helper.b(R.id.entranceViewFour).a(this);
        helper.b(R.id.entranceView5).a(this);
        helper.b(R.id.entranceView6).a(this);
        helper.b(R.id.entranceView7).a(this);
        helper.b(R.id.entranceView8).a(this);
        return holder;
    }

}
