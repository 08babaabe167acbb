/*
 * Dialog show listener that keeps a calendar picker and, once the dialog is shown, passes the
 * picker and the dialog to MatchRecommendActivity.fixDialogDimens, so the adjustment runs after
 * the dialog is on screen rather than when it is built.
 */
package cn.pririrex.www.activities;

import android.content.DialogInterface;

import com.squareup.timessquare.CalendarPickerView;

final class CalendarDialogShowListener implements DialogInterface.OnShowListener {

	private final CalendarPickerView calendarView;

	private CalendarDialogShowListener(CalendarPickerView calendarView) {
		this.calendarView = calendarView;
	}

	public static DialogInterface.OnShowListener create(CalendarPickerView calendarView) {
		return new CalendarDialogShowListener(calendarView);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		MatchRecommendActivity.fixDialogDimens(calendarView, dialog);
	}
}
