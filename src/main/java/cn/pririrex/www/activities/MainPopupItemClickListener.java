/*
 * Item-click listener for a popup list that hands each click to
 * MainActivity.onSummaryItemSelected. Passing the PopupWindow along with the parent, view,
 * position and id Android reports gives the activity the popup that produced the click as well as
 * the item that was picked.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class MainPopupItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;
    private final PopupWindow popupWindow;

    private MainPopupItemClickListener(MainActivity activity, PopupWindow popupWindow) {
        super();
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static AdapterView.OnItemClickListener create(MainActivity activity, PopupWindow popupWindow) {
        return new MainPopupItemClickListener(activity, popupWindow);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        activity.onSummaryItemSelected(popupWindow, parent, view, position, id);
    }
}
