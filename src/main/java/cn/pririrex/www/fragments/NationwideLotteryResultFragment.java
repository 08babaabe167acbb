/*
 * Supplies tab data for the result lobby to LotteryResultBaseFragment: two name arrays and two id
 * arrays, returned through the getDigit and getSporttery overrides. After the base class handles
 * the result JSON, handleData requests an advert on an io thread. On the main thread it loads the
 * advert's image into advert_iv and makes a tap open its link in BrowserWebviewActivity.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class NationwideLotteryResultFragment extends LotteryResultBaseFragment {


    /**
     * Names and ids are paired by index, so "ssq" goes with 1 and "jczq" with 4. Each pair of
     * arrays must keep the same length and order.
     */
    public static final String[] lotteryTabNames = new String[]{"ssq", "dlt", "fc3d", "pl3", "pl5", "qxc", "qlc"};
    public static final String[] otherTabNames = new String[]{"jczq", "sfc", "jclq", "dc", "dcsfgg", "scjqc", "lcbqc"};

    public static final int[] lotteryTabIds = new int[]{1, 2, 3, 11, 12, 9, 10};
    public static final int[] otherTabIds = new int[]{4, 5, 6, 7, 8, 13, 14};


    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab;
    }


    @Override
    protected int[] getDigitPositions() {
        return lotteryTabIds;
    }

    @Override
    protected String[] getDigitGameNames() {
        return lotteryTabNames;
    }

    @Override
    protected int[] getSportteryPositions() {
        return otherTabIds;
    }

    @Override
    protected String[] getSportteryGameNames() {
        return otherTabNames;
    }

    @Override
    public void handleData(JSONObject object) {
        super.handleData(object);
        final ImageView advertView=(ImageView)findViewById(R.id.advert_iv);
        // Each handleData call starts a new advert request.
        VipcApiFactory.getSettingProviders().getAdvert(AppUtils.getUmengChannel(MyApplication.appContext),"kaijiangshouye",AppUtils.getChannelCode())
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<AdvertInfo>() {
            @Override
            public void onCompleted() {

            }

            // Errors are dropped, leaving the advert view unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final AdvertInfo advertInfo) {
                AppUtils.loadImage(advertView,advertInfo.getContent().getImage());
                advertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyApplication.appContext, BrowserWebviewActivity.class).putExtra("webview_params",advertInfo.getContent().getLink()));
                    }
                });
            }
        });
    }
}
