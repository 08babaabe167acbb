/*
 * Checkable widget that also exposes its id and reports checked-state changes, with the widget
 * itself, to a listener.
 */
package cn.pririrex.www.views;

import android.widget.Checkable;

public interface ListenableCheckable extends Checkable {

    int getId();

    public void setOnCheckedChangeWidgetListener(CheckedChangeListener listener);

    public interface CheckedChangeListener {
        void onCheckedChanged(ListenableCheckable widget, boolean isChecked);
    }
}
