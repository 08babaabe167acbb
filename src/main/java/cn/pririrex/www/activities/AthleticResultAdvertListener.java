/*
 * Stateless advert callback shared as one instance: each onAdvert hands the AdvertInfo to the
 * static AthleticLotteryResultActivity.ignoreAdvert, so the listener holds no reference to any
 * activity.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppUtils;

final class AthleticResultAdvertListener implements AppUtils.AdvertCallback {

    private static final AppUtils.AdvertCallback INSTANCE = new AthleticResultAdvertListener();

    private AthleticResultAdvertListener() {
        super();
    }

    public static AppUtils.AdvertCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAdvert(AdvertInfo advertInfo) {
        AthleticLotteryResultActivity.ignoreAdvert(advertInfo);
    }
}
