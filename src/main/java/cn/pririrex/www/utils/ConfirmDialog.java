/*
 * A themed dialog that shows a caller-supplied layout, dims the screen behind it and routes its
 * two buttons to a ButtonListener. The layout must contain tvTitle, tvMessage, btPositiveButton
 * and btNegativeButton, because the constructor looks all four up and the setters write to them.
 * Each button first dismisses the dialog and then calls the listener, if one is set at click time,
 * so the listener can be set or replaced at any point before the user taps.
 */
package cn.pririrex.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * Dialog
 */
public class ConfirmDialog extends Dialog {

    //文本部分
    private TextView titleView;
    private TextView messageView;

    //按钮部分
    private Button positiveButton;
    private Button negativeButton;

    private ButtonListener listener;

    public ConfirmDialog(Context context, int layoutId, int resTheme) {
        super(context, resTheme);
        initViews(context, layoutId, resTheme);
    }

    private void initViews(Context context, int layoutId, int resTheme) {
        // With no window the method returns before any lookup, so the four view fields stay null
        // and no click handlers are attached.
        if (getWindow() == null)
            return;
        setContentView(layoutId);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // dimAmount darkens what lies behind the dialog, and only takes effect because
        // FLAG_DIM_BEHIND is added below; alpha 0.95 makes the dialog window itself slightly
        // see-through.
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(layoutId);
        titleView = (TextView) findViewById(R.id.tvTitle);
        messageView = (TextView) findViewById(R.id.tvMessage);
        positiveButton = (Button) findViewById(R.id.btPositiveButton);
        negativeButton = (Button) findViewById(R.id.btNegativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
    }


    /**
     * 供外部调用，设置按钮点击监听
     */
    public void setListener(ButtonListener listener) {
        // Passing null clears the listener; a button tap then only dismisses the dialog.
        this.listener = listener;
    }

    public void setTitleText(String msg) {
        titleView.setText(msg);
    }

    public void setMessageText(String msg) {
        messageView.setText(msg);
    }

    public void setPositiveText(String msg) {
        positiveButton.setText(msg);
    }

    public interface ButtonListener {
        void onPositive();

        void onNegative();
    }
}
