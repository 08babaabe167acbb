/*
 * Provides a banner header like BannerHeaderBinder's, but gives the parent the
 * view_industry_header layout through getLayoutId. onClick chooses what to do from the tapped
 * view's id: each of four entrance views starts its own activity, and two of them also record an
 * analytics event.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LotteryNewsActivity;
import cn.pririrex.www.activities.OriginalArticleActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.OriginalArticleInfo;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IndustryHeaderBinder extends BannerHeaderBinder {

    public IndustryHeaderBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, List<BannerInfo>
            bannerList) {
        super(ultimateRecyclerViewAdapter, bannerList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_industry_header;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        // This only delegates, so view creation is exactly the parent's.
        return super.newViewHolder(parent);
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through and nothing happens.
        switch (view.getId()) {
            case R.id.entranceViewOne:
                // Only entrances one and four log a MobclickAgent event, and each logs it before
                // starting its activity. This one sends APIParams.SALE_SCALE to the browser
                // webview under "webview_params".
                MobclickAgent.onEvent(view.getContext(), "IdtTab_Icon1");
                view.getContext().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class).putExtra
                        ("webview_params", APIParams.SALE_SCALE));
                break;
            case R.id.entranceViewTwo:
                view.getContext().startActivity(new Intent(view.getContext(), LotteryNewsActivity.class));
                break;
            case R.id.entranceViewThree:
                // Entrance three builds the OriginalArticleInfo here with a fixed part "唯彩观察" and
                // id "weicaiguancha". It passes the object whole as the extra
                // "OriginalArticleInfo", so the type must be Serializable or Parcelable for
                // putExtra to accept it.
                OriginalArticleInfo originalArticle = new OriginalArticleInfo();
                originalArticle.setPart("唯彩观察");
                originalArticle.set_id("weicaiguancha");
                view.getContext().startActivity(new Intent(view.getContext(), PictureColumnActivity.class).putExtra
                        ("OriginalArticleInfo", originalArticle));
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(view.getContext(), "IdtTab_Icon2");
                view.getContext().startActivity(new Intent(view.getContext(), OriginalArticleActivity.class));
                break;
        }
    }

}
