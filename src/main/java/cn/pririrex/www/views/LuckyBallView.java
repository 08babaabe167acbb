package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * The lucky blue number of a draw, shown after the ball row: a filled blue ball in ball mode,
 * otherwise blue text.
 */
public class LuckyBallView extends TextView {

    public LuckyBallView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public LuckyBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public LuckyBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
    }

    public void setData(String number, boolean ballMode) {
        setText(number);
        if (ballMode) {
            setBackgroundResource(R.drawable.blue_ball);
            setTextColor(Color.WHITE);
        } else {
            setBackgroundResource(0);
            setTextColor(getResources().getColor(R.color.blueBall));
        }
    }
}
