/*
 * Each setData call rebuilds the row from scratch. Each cell is a new TextView with zero width and
 * weight 1, so the cells split the row width evenly whatever their text. Spacing is derived from
 * the screen density, so gaps stay about one dp on any screen.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.List;

/**
 * One row of match results of a football pool draw (3 / 1 / 0 per match), one equal cell per
 * result: filled red cells in highlight mode, otherwise red text.
 */
public class SFCResultView extends LinearLayout {

    public SFCResultView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SFCResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null list shows no cells.
     */
    public void setData(List<String> results, boolean highlight) {
        // Old cells are removed first, so a call replaces the row rather than adding to it.
        removeAllViews();
        if (results == null) {
            return;
        }
        // One dp in px, rounded. For example, density 2.75 gives 3 px, so each margin is 3 px and
        // the vertical padding is 12 px.
        int gap = Math.round(getResources().getDisplayMetrics().density);
        for (String result : results) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.setPadding(0, 4 * gap, 0, 4 * gap);
            cell.setText(result);
            if (highlight) {
                cell.setBackgroundColor(getResources().getColor(R.color.NewRedTheme));
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setTextColor(getResources().getColor(R.color.NewRedTheme));
            }
            // Zero width with weight 1 gives each cell an equal share; with five results, each
            // cell gets a fifth of the width.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(gap, gap, gap, gap);
            addView(cell, params);
        }
    }
}
