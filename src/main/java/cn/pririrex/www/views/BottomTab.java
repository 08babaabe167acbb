package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * One tab of the bottom bar: a label with its icon on top (android:text and android:drawableTop
 * of the tab) and a hint dot next to it. A tap checks the tab; checking an already checked tab
 * changes nothing. The group is told through the widget listener, the owner through the
 * checked-change listener.
 */
public class BottomTab extends RelativeLayout implements ListenableCheckable {

    // android.R.attr.text comes before android.R.attr.drawableTop in id order
    private static final int[] TAB_ATTRS = {android.R.attr.text, android.R.attr.drawableTop};

    private TextView tabButton;
    private TextView hint;
    private boolean checked = false;
    private CheckedChangeListener widgetListener;
    private CheckedChangeListener checkedChangeListener;

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        tabButton = (TextView) findViewById(R.id.tab_btn);
        hint = (TextView) findViewById(R.id.tab_hint);

        TypedArray array = context.obtainStyledAttributes(attrs, TAB_ATTRS);
        tabButton.setText(array.getText(0));
        Drawable icon = array.getDrawable(1);
        array.recycle();
        tabButton.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(true);
            }
        });
    }

    public TextView getTabButton() {
        return tabButton;
    }

    public TextView getHint() {
        return hint;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        tabButton.setSelected(checked);
        tabButton.setTextColor(getResources().getColor(checked ? R.color.TabTextSelected : R.color.TabText));
        if (widgetListener != null) {
            widgetListener.onCheckedChanged(this, checked);
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setOnCheckedChangeWidgetListener(CheckedChangeListener listener) {
        this.widgetListener = listener;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
}
