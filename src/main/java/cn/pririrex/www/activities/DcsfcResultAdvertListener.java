/*
 * Advert callback bound to one DCSFCLotteryResultActivity: each onAdvert forwards the received
 * AdvertInfo to that activity's showAdvert. Because it keeps the activity, create builds a new
 * listener per activity rather than sharing one instance.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppUtils;

final class DcsfcResultAdvertListener implements AppUtils.AdvertCallback {

    private final DCSFCLotteryResultActivity activity;

    private DcsfcResultAdvertListener(DCSFCLotteryResultActivity activity) {
        super();
        this.activity = activity;
    }

    public static AppUtils.AdvertCallback create(DCSFCLotteryResultActivity activity) {
        return new DcsfcResultAdvertListener(activity);
    }

    @Override
    public void onAdvert(AdvertInfo advertInfo) {
        activity.showAdvert(advertInfo);
    }
}
