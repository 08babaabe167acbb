/*
 * Builds a fixed-height settings-style row from a layout resource and fills it from XML
 * attributes: left icon, label, right prompt text, right button drawable and an optional
 * background, with the red dot hidden. After construction only the right prompt can be changed,
 * through setRightPromptText.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

/**
 * 用户项
 */
public class ItemLayout extends FrameLayout {

	private AQuery viewHelper;
	private ImageView redPointView;
	private TextView contentText;
	private Button rightButton;
	private TextView rightPromptText;
	private TextView promptText;

	public ItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMinimumHeight(AppUtils.dpToPx(context,55f));
		viewHelper = new AQuery(this);
		RelativeLayout relativeLayout = (RelativeLayout) viewHelper.inflate(null,R.layout.item_personal_listview,this);
		addView(relativeLayout);
		contentText = findViewById(R.id.contentText);
		rightButton = findViewById(R.id.rightBtn);
		rightPromptText = findViewById(R.id.rightPromptText);
		promptText = findViewById(R.id.promptText);
		redPointView = findViewById(R.id.existRedPoint);
		// The indices below are positions in the ItemLayout styleable array, not attribute ids. A
		// missing left icon falls back to 0, and a missing right icon falls back to the arrow
		// drawable.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
		int leftIcon = array.getResourceId(0, 0);
		viewHelper.id(R.id.leftImageView).image(leftIcon);
		String content = array.getString(1);
		viewHelper.id(R.id.contentText).text(content);
		String prompt = array.getString(3);
		viewHelper.id(R.id.rightPromptText).text(prompt);
		int rightBtnIcon = array.getResourceId(4, R.drawable.arrow);
		// The right button is reached as a checkbox so its button drawable can be replaced.
		viewHelper.id(R.id.rightBtn).getCheckBox().setButtonDrawable(rightBtnIcon);
		viewHelper.id(R.id.existRedPoint).visibility(GONE);
		// -1 marks an unset background, in which case the inflated layout keeps its own.
		int background = array.getResourceId(6, -1);
		if(background != -1){
			relativeLayout.setBackgroundResource(background);
		}
		array.recycle();
	}

	public void setRightPromptText(String text){
		rightPromptText.setText(text);
	}

}
