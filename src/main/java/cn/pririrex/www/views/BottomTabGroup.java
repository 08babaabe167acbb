/*
 * Keeps at most one child tab checked. When a child is added, the group registers itself as that
 * tab's widget listener and takes an already checked tab as the current one. When a child is
 * removed, the listener is detached and the tab is forgotten. onCheckedChanged stores the new tab
 * before unchecking the old one, so the uncheck report that comes back names a tab other than
 * checkedTab and changes nothing.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of bottom tabs of which at most one is checked: checking a tab unchecks the one checked
 * before. Every child must be a ListenableCheckable.
 */
public class BottomTabGroup extends LinearLayout implements ListenableCheckable.CheckedChangeListener {

    private ListenableCheckable checkedTab;

    public BottomTabGroup(Context context) {
        this(context, null);
    }

    public BottomTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Any child that is not a ListenableCheckable makes this cast throw.
                ListenableCheckable tab = (ListenableCheckable) child;
                tab.setOnCheckedChangeWidgetListener(BottomTabGroup.this);
                if (tab.isChecked()) {
                    // If several children are added already checked, the last one stays checked
                    // and unchecks the one before it.
                    onCheckedChanged(tab, true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                ((ListenableCheckable) child).setOnCheckedChangeWidgetListener(null);
                if (child == checkedTab) {
                    checkedTab = null;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(ListenableCheckable widget, boolean isChecked) {
        if (!isChecked) {
            if (widget == checkedTab) {
                checkedTab = null;
            }
            return;
        }
        ListenableCheckable previous = checkedTab;
        // Set before the uncheck below, so the reentrant false report for previous does not clear
        // the new tab.
        checkedTab = widget;
        // A repeat report for the tab already stored does not uncheck it.
        if (previous != null && previous != widget) {
            previous.setChecked(false);
        }
    }
}
