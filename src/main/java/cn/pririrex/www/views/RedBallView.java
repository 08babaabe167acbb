/*
 * Shows a list of number strings as a grid of ball cells with auto-fitting 30dp columns that
 * ignores touches. setData stores the list, a game code and a mode flag, then reattaches the one
 * anonymous adapter so the grid rebuilds its cells. The adapter's getView paints each cell in the
 * primary (red) style and then, depending on the game code, repaints some positions in the
 * secondary (blue) style. When redMode is true, cells get filled ball backgrounds; when it is
 * false, they show plain colored text with no background.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class RedBallView extends GridView {

    private List<String> balls;

    private Context context;
    private LayoutInflater inflater;
    private boolean redMode = false;
    private String gameType;

    public RedBallView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public RedBallView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs, 0);
    }

    public RedBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded to the nearest pixel; for example, 30dp
     * at density 1.5 gives 45.5, which becomes 45.
     */
    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        inflater = LayoutInflater.from(this.context);

        setVerticalScrollBarEnabled(false);
        // Field initializers run before any constructor body, so adapter is already set here;
        // balls is still null, so getCount returns 0 and the grid starts empty.
        setAdapter(adapter);
        setHorizontalSpacing(2);
        setColumnWidth(dpToPx(this.context, 30));
        setNumColumns(GridView.AUTO_FIT);

    }

    /**
     * Reads balls, gameType and redMode from the enclosing view on every call, so setData is the
     * only way its output changes.
     */
    private BaseAdapter adapter = new BaseAdapter() {

        public String getBallText(int index) {
            // Returns null until a list is set; an index beyond the list throws from List.get.
            return balls == null ? null : balls.get(index).toString();
        }

        @Override
        public int getCount() {
            return balls == null ? 0 : balls.size();
        }

        @Override
        public Object getItem(int position) {

            return getBallText(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void styleRedBall(TextView textView) {

            textView.setBackgroundResource(R.drawable.red_ball);
            textView.setTextColor(Color.WHITE);
        }

        public void styleBlueBall(TextView textView) {

            textView.setBackgroundResource(R.drawable.blue_ball);
            textView.setTextColor(Color.WHITE);
        }

        public void styleRedText(TextView textView) {

            textView.setBackgroundResource(0);
            textView.setTextColor(Color.RED);
        }

        public void styleBlueText(TextView textView) {

            textView.setBackgroundResource(0);
            textView.setTextColor(getResources().getColor(R.color.blueBall));
        }

        // Uses the same mode as the primary style: a filled blue ball when redMode is true, blue
        // text otherwise.
        private void updateBallStyle(TextView textView) {
            if (redMode)
                styleBlueBall(textView);
            else
                styleBlueText(textView);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView =
                        inflater.inflate(R.layout.item_redball_view, parent, false);
            }

            // The TextView is looked up again on each bind because convertView may be a recycled
            // cell.
            TextView textView = new AQuery(convertView).id(R.id.tvBall).getTextView();

            String text = getBallText(position);
            textView.setText(text);

            // Every bind resets the primary style first, because a recycled cell may still carry
            // the blue style from another position.
            if (redMode)
                styleRedBall(textView);
            else
                styleRedText(textView);

            // Chooses which positions turn blue. For "dlt", every position from 5 on does, so a
            // seven-item list recolors positions 5 and 6. The other listed codes recolor a single
            // index, and an unlisted code leaves every cell red.
            switch (gameType) {
                case "ssq":
                case "df61":
                case "nyfc36x7":
                    if (position == 6)
                        updateBallStyle(textView);
                    break;
                case "dlt":
                    if (position > 4)
                        updateBallStyle(textView);
                    break;
                case "qlc":
                case "szfc":
                    if (position == 7)
                        updateBallStyle(textView);
                    break;
                case "hn4j1":
                    if (position == 4)
                        updateBallStyle(textView);
                    break;
            }


            return convertView;
        }
    };


    /**
     * The list is kept by reference, not copied; setting the same adapter again makes the grid
     * requery it with the new values.
     */
    public void setData(List<String> items,String gameType, boolean redMode) {

        this.balls = items;
        this.gameType = gameType;
        this.redMode = redMode;
        setAdapter(adapter);

    }


    /**
     * Returning false hands no touch to the children or to the grid itself, so it never scrolls or
     * selects and the event stays with the parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

}
