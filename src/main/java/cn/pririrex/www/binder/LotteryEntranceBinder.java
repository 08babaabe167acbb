/*
 * Builds the single entrance row of a lottery screen, where every control opens a web page in
 * BrowserWebviewActivity. All wiring happens once in newViewHolder: two tiles get click listeners
 * through an Rx stream into EntranceClickAction, and a RadioGroup reports to this binder's
 * onCheckedChanged. bindViewHolder does nothing, because the row holds no per-position data.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;

public class LotteryEntranceBinder
		extends
		com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
		implements
		RadioGroup.OnCheckedChangeListener {

	public LotteryEntranceBinder(
			com.marshalchen.ultimaterecyclerview.d adapter) {
		super(adapter);
	}

	/**
	 * Empty on purpose: listeners were attached when the holder was created and nothing varies by
	 * position.
	 */
	@Override
	public void bindViewHolder(
			com.marshalchen.ultimaterecyclerview.e holder,
			int position) {

	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public com.marshalchen.ultimaterecyclerview.e newViewHolder(
			ViewGroup parent) {
		View v = LayoutInflater.from(
				parent.getContext()).inflate(
				R.layout.view_recommend_lottery_entrance,
				parent, false);
		RelativeLayout one = (RelativeLayout) v
				.findViewById(R.id.one);
		RelativeLayout two = (RelativeLayout) v
				.findViewById(R.id.two);
		// Observable.just emits one and then two, synchronously, so both tiles have listeners
		// before the holder is returned.
		Observable.just(one, two).subscribe(
				EntranceClickAction
						.create(this, parent));
		com.marshalchen.ultimaterecyclerview.e holder = new BaseViewHolder(
				v);
		RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		return holder;
	}

	/**
	 * The parent ViewGroup captured at holder creation supplies the Context used for analytics and
	 * for starting the activity.
	 */
	final void setEntranceClickListener(
			final ViewGroup parent, View v) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.one:
						// Logs an analytics event before navigating, so the tap is counted even if
						// the page fails to load.
						MobclickAgent.onEvent(parent.getContext(), "DgtTab_Icon1");
                        String webViewParams = WebDefaultConfig.WEB + "/digit/tools?fr=android";
						parent.getContext()
								.startActivity(
										new Intent(
												parent.getContext(),
												BrowserWebviewActivity.class)
												.putExtra(
														"webview_params",
														webViewParams));
						break;

					case R.id.two:
						MobclickAgent.onEvent(parent.getContext(), "DgtTab_Icon2");
						// Tile two opens the fixed address in APIParams.SSQ_ZONE rather than one
						// built from WebDefaultConfig.WEB.
						parent.getContext()
								.startActivity(
										new Intent(
												parent.getContext(),
												BrowserWebviewActivity.class)
												.putExtra(
                                                        "webview_params",
                                                        APIParams.SSQ_ZONE));
						break;

					default:
						// refrain from handling.
						break;
				}
			}
		});
	}


	/**
	 * Each checked radio button maps to a path on WebDefaultConfig.WEB; for example radioButton2
	 * opens WEB + "/ssq/excluder?in=home_digit".
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// If the id matches no case, destPage stays empty and the bare WEB address is opened.
		String destPage = "";
		switch (checkedId) {
			case R.id.radioButton:
				destPage = "/trends?in=home_digit";
				break;
			case R.id.radioButton2:
				destPage = "/ssq/excluder?in=home_digit";
				break;
			case R.id.radioButton3:
				destPage = "/ssq/history?in=home_digit";
				break;
            case R.id.radioButton4:
                destPage = "/fc3d/checkup?in=home_digit";
                break;
		}
        Intent intent = new Intent(group.getContext(), BrowserWebviewActivity.class);
        String dest = WebDefaultConfig.WEB + destPage;
        intent.putExtra("webview_params",dest);
		group.getContext().startActivity(intent);
	}

}
