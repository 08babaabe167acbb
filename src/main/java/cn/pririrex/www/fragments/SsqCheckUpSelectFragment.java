/*
 * Lets the user pick numbers from a red grid and a blue grid, then sends them for a check-up and
 * opens the result screen. initViews wires the buttons, labels and grids; each grid's
 * NumberGridAdapter keeps its own selected list, updated by checkbox listeners and capped by the
 * count stored in the grid's tags. checkUp reads both lists, builds a JSON "numbers" array and
 * posts it to the endpoint named by getUrl. Counts, ball labels, event id and endpoint come from
 * overridable methods.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.activities.NumberLotteryExaminationActivity;
import cn.pririrex.www.activities.NumberLotterySelectActivity;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.holders.RefreshEvent;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.ColorCheckBox;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SsqCheckUpSelectFragment extends Fragment implements View.OnClickListener {
	/**
	 * Built in onCreateView from the inflated layout; every view lookup goes through it, so
	 * nothing here may run before onCreateView.
	 */
	protected com.androidquery.AQuery viewFinder;
	
	/**
	 * Also run on each RefreshEvent, which replaces both grid adapters and so drops the current
	 * selection.
	 */
	private void initViews() {
		viewFinder.id(R.id.btn_ready).clicked(this);
		viewFinder.id(R.id.random).clicked(this);
		viewFinder.id(R.id.btn_clear).clicked(this);
		viewFinder.id(R.id.redText).text("红球：限选" + getRedCount() + "个");
		viewFinder.id(R.id.blueText).text("蓝球：限选" + getBlueCount() + "个");
		
		applyHintStyle(viewFinder.id(R.id.redText).getTextView());
		applyHintStyle(viewFinder.id(R.id.blueText).getTextView());
		setupGrids();
		
		viewFinder.id(R.id.bottomActionBar).visibility(View.VISIBLE);
	}
	
	private void setupGrids() {
		GridView blueGrid = viewFinder.id(R.id.blueGrid).getGridView();
		GridView redGrid = viewFinder.id(R.id.redGrid).getGridView();
		
		// Min and max get the same count, so a submission needs exactly that many of each colour;
		// the adapters read these tags in their constructors, so the tags must be set first.
		blueGrid.setTag(R.id.tag_max, getBlueCount());
		blueGrid.setTag(R.id.tag_min, getBlueCount());
		redGrid.setTag(R.id.tag_max, getRedCount());
		redGrid.setTag(R.id.tag_min, getRedCount());
		
		redGrid.setAdapter(new NumberGridAdapter(R.color.red, redGrid));
		blueGrid.setAdapter(new NumberGridAdapter(R.color.blue, blueGrid));
	}
	
	private void clearSelection() {
		GridView blueGrid = viewFinder.id(R.id.blueGrid).getGridView();
		GridView redGrid = viewFinder.id(R.id.redGrid).getGridView();
		
		// Unchecking fires each box's listener, which removes its number from the adapter's
		// selected list, so the lists empty as well.
		for (int i = 0; i < redGrid.getChildCount(); i++) {
			((CheckBox) redGrid.getChildAt(i)).setChecked(false);
		}
		
		for (int i = 0; i < blueGrid.getChildCount(); i++) {
			((CheckBox) blueGrid.getChildAt(i)).setChecked(false);
		}
	}
	
	protected int getBlueCount() {
		return 1;
	}
	
	protected void applyHintStyle(TextView textView) {
		SpannableString span = new SpannableString(textView.getText());
		// Colours from index 3 to the end and leaves the first three characters as they were; for
		// "红球：限选6个" it keeps "红球：" and greys "限选6个".
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(span);
	}
	
	protected int getRedCount() {
		return 6;
	}
	
	protected String getEventId() {
		return "SSQ_Helper";
	}
	
	public void checkUp() {
		getUrl();
		
		NumberGridAdapter redAdapter = (NumberGridAdapter) viewFinder.id(R.id.redGrid).getGridView().getAdapter();
		NumberGridAdapter blueAdapter = (NumberGridAdapter) viewFinder.id(R.id.blueGrid).getGridView().getAdapter();
		
		// With the cap equal to the minimum, passing means exactly the required count of each
		// colour is selected.
		if (redAdapter.isMinReached() && blueAdapter.isMinReached()) {
			List<String> sources = new ArrayList<String>();
			ArrayList<String> redSelected = redAdapter.getSelected();
			ArrayList<String> blueSelected = blueAdapter.getSelected();
			
			JsonArray array = new JsonArray();
			JsonObject info = new JsonObject();
			
			// Sorts the adapter's own list in place; labels are zero-padded, so string order is
			// numeric ("09" before "10"). Blue keeps its pick order, and reds precede blues in the
			// array.
			Collections.sort(redSelected);
			
			sources.addAll(redSelected);
			sources.addAll(blueSelected);
			
			for (String number : sources) {
				array.add(number);
			}
			
			info.add("numbers", array);
			// Back press can cancel it but outside touches cannot; it is handed to
			// ProgressCallback together with the request.
			ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "请稍后……");
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			
			VipcApiFactory.getDfProviders().sendCheckUp(getUrl(), info)
					.enqueue(new ProgressCallback<NumberLotteryCheckUpInfo>(dialog) {
						@Override
						protected void onSuccess(Response<NumberLotteryCheckUpInfo> response, Retrofit retrofit) {
							super.onSuccess(response, retrofit);
							
							// The parsed result goes to NumberLotteryExaminationActivity under the
							// "info" extra.
							NumberLotteryCheckUpInfo popInfo = response.body();
							
							Intent intent = new Intent(getContext(), NumberLotteryExaminationActivity.class);
							intent.putExtra("info", popInfo);
							startActivity(intent);
						}
					});
		} else {
			cn.trinea.android.common.util.ToastUtils.show(getContext(), "请选择" + getRedCount() + "个红球和" + getBlueCount() + "个蓝球");
		}
	}
	
	/**
	 * Zero-padded labels 01 to 16; array order is grid order, so index i labels the cell at
	 * position i.
	 */
	public String[] getBlueBall() {
		String[] blueBall = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
				"14", "15", "16" };
		return blueBall;
	}
	
	public String[] getRedBall() {
		String[] redBall = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
				"14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
				"31", "32", "33" };
		return redBall;
	}
	
	public String getUrl() {
		return "ssq";
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.btn_ready:
				MobclickAgent.onEvent(getContext(), getEventId());
				checkUp();
				break;
			case R.id.random:
				clearSelection();
				v.post(new Runnable() {
					@Override
					public void run() {
						// Posted, so the picks run on a later main-thread pass after
						// clearSelection has returned.
						random(R.id.redGrid, getRedCount(), getRedBall().length);
						random(R.id.blueGrid, getBlueCount(), getBlueBall().length);
					}
				});
				
				break;
			case R.id.btn_clear:
				clearSelection();
				break;
			default:
				break;
		}
	}
	
	protected class NumberGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener,
			NumberLotterySelectActivity.ItemChecker, NumberLotterySelectActivity.CheckboxEnabler {
		String[] balls;
		private GridView gridView;
		private int minCount;
		private int maxCount;
		private ArrayList<String> selected;
		private String colorName;
		int colorRes;
		
		public NumberGridAdapter(int colorRes, GridView gridView) {
			this.colorRes = colorRes;
			
			// colorRes must be R.color.red or R.color.blue; it chooses both the ball labels and
			// the name used in the limit toast.
			switch (colorRes) {
				case R.color.red:
					balls = getRedBall();
					colorName = "红球";
					break;
				case R.color.blue:
					balls = getBlueBall();
					colorName = "蓝球";
					break;
			}
			
			this.gridView = gridView;
			minCount = (Integer) this.gridView.getTag(R.id.tag_min);
			maxCount = (Integer) this.gridView.getTag(R.id.tag_max);
			
			// Holds chosen ball labels, not indexes, in the order they were checked.
			selected = new ArrayList<String>(maxCount);
		}
		
		public boolean isMinReached() {
			return selected.size() >= minCount;
		}
		
		@Override
		public boolean isItemChecked(int position) {
			return ((CheckBox) gridView.getChildAt(position)).isChecked();
		}
		
		public String getBall(int index) {
			return balls[index];
		}
		
		public ArrayList<String> getSelected() {
			return selected;
		}
		
		@Override
		public void disableItem(final int position) {
			((CheckBox) gridView.getChildAt(position)).setEnabled(false);
		}
		
		@Override
		public void enableItem(int position) {
			gridView.getChildAt(position).setEnabled(true);
		}
		
		@Override
		public int getCount() {
			return balls.length;
		}
		
		@Override
		public Object getItem(int i) {
			return getBall(i);
		}
		
		@Override
		public long getItemId(int i) {
			return i;
		}
		
		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			// A fresh ColorCheckBox is built on every call; its checked state is restored from the
			// selected list before the listener is attached, so restoring never adds a number
			// twice.
			ColorDrawable normal = new ColorDrawable(getResources().getColor(android.R.color.white));
			ColorDrawable selected = new ColorDrawable(getResources().getColor(colorRes));
			
			ColorCheckBox checkBox = new ColorCheckBox(getActivity(), normal, selected);
			checkBox.setBorder(getResources().getColor(R.color.border), 1.5f);
			checkBox.setText(balls[i]);
			checkBox.setGravity(Gravity.CENTER);
			checkBox.setBackgroundDrawable(null);
			checkBox.setChecked(this.selected.contains(balls[i]));
			checkBox.setOnCheckedChangeListener(this);
			return checkBox;
		}
		
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
			// A check past maxCount is undone: with maxCount 6 and six chosen, a seventh check is
			// reverted and a toast shows the limit.
			if (b) {
				if (selected.size() < maxCount) {
					// The label is found from the box's child index in the grid, which must match
					// its ball index.
					selected.add(getBall(gridView.indexOfChild(compoundButton)));
				} else {
					// Over the limit: revert the check without re-triggering this listener
					compoundButton.setOnCheckedChangeListener(null);
					compoundButton.setChecked(false);
					compoundButton.setOnCheckedChangeListener(this);
					cn.trinea.android.common.util.ToastUtils.show(getActivity(), "最多选择" + maxCount + "个" + colorName);
				}
			} else {
				selected.remove(getBall(gridView.indexOfChild(compoundButton)));
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_check_up_select, null);
		viewFinder = new com.androidquery.AQuery(view);
		initViews();
		// Guarded so a rebuilt view does not register twice; onDetach unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return view;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEventMainThread(RefreshEvent event) {
		initViews();
	}
	
	/**
	 * Picks count distinct indexes in [0, maxIndex) by retrying any already marked in all, e.g. 6
	 * of 33 red cells; count must not exceed maxIndex or the retry loop never ends. Checking each
	 * box fires its listener, which records the number.
	 */
	public void random(int gridId, int count, int maxIndex) {
		Random random = new Random();
		
		boolean[] all = new boolean[maxIndex];
		
		for (int i = 0; i < count; i++) {
			int x;
			
			do {
				x = random.nextInt(maxIndex);
			} while (all[x]);
			
			all[x] = true;
			((CheckBox) viewFinder.id(gridId).getGridView().getChildAt(x)).setChecked(true);
		}
	}
}
