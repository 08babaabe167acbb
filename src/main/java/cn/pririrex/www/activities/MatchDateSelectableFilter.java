/*
 * Calendar filter that decides which days the picker lets the user select: each date the picker
 * asks about is checked with the activity's containsDate against the list captured at creation.
 * The list is held by reference, not copied, so the filter reads whatever that list holds when it
 * is asked.
 */
package cn.pririrex.www.activities;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;
import java.util.List;

final class MatchDateSelectableFilter implements CalendarPickerView.DateSelectableFilter {

	private final MatchRecommendActivity activity;
	private final List dates;

	private MatchDateSelectableFilter(MatchRecommendActivity activity, List dates) {
		this.activity = activity;
		this.dates = dates;
	}

	public static CalendarPickerView.DateSelectableFilter create(MatchRecommendActivity activity, List dates) {
		return new MatchDateSelectableFilter(activity, dates);
	}

	@Override
	public boolean isDateSelectable(Date d) {
		return activity.containsDate(dates, d);
	}
}
