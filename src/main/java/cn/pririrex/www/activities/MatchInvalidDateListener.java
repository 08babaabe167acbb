/*
 * Stateless singleton that the calendar picker calls when the user picks a date it will not
 * select; the date is forwarded to MatchRecommendActivity.ignoreDate, and one shared instance can
 * serve every picker.
 */
package cn.pririrex.www.activities;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

final class MatchInvalidDateListener implements CalendarPickerView.OnInvalidDateSelectedListener {

	private static final MatchInvalidDateListener instance = new MatchInvalidDateListener();

	private MatchInvalidDateListener() {
		// 私有构造函数，保持单例
	}

	public static CalendarPickerView.OnInvalidDateSelectedListener getInstance() {
		return instance;
	}

	@Override
	public void onInvalidDateSelected(Date d) {
		MatchRecommendActivity.ignoreDate(d);
	}
}
