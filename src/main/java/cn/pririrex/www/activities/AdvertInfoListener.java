/*
 * Adapts the AppUtils advert callback to a ResultDetailActivity: the static factory wraps the
 * activity, and each advert delivered to onAdvert is handed straight to that activity's
 * showAdvert.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppUtils;

final class AdvertInfoListener implements AppUtils.AdvertCallback {

	private final ResultDetailActivity activity;

	private AdvertInfoListener(ResultDetailActivity activity) {
		this.activity = activity;
	}

	public static AppUtils.AdvertCallback create(ResultDetailActivity activity) {
		return new AdvertInfoListener(activity);
	}

	@Override
	public void onAdvert(AdvertInfo advertInfo) {
		activity.showAdvert(advertInfo);
	}
}
