/*
 * Shows a self-advancing image carousel of banners loaded from the server. getData parses a JSON
 * array into BannerInfo objects and hands them to setData, which installs a BannerPagerAdapter and
 * starts the cycle. scheduleNextPage and BannerHandler form a loop: each delayed message moves to
 * the next page, wrapping at the end, and schedules another. The adapter listens through the
 * indicator, restarting the countdown when scrolling stops and cancelling it during a drag.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainListBanner extends RelativeLayout {

	private JazzyViewPager pager;
	private LinePageIndicator indicator;
	private Handler handler;

	private AQuery viewHelper = new AQuery(this);

	public MainListBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the pager's own scroller so every page change takes 600 ms, whatever duration the
	 * pager asks for.
	 */
	private class FixedSpeedScroller extends Scroller {
		private int duration = 600;    //切换的时间在这里修改。
		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}
	}

	/**
	 * Queues one auto-advance 3 s from now, carrying the page shown at scheduling time. The
	 * handler advances from that index, not from the page that is current when the message fires.
	 */
	private void scheduleNextPage() {
		Message msg = handler.obtainMessage(BannerHandler.HANDLER_SHOW_NEXT);
		msg.arg1 = pager.getCurrentItem();
		handler.sendMessageDelayed(msg, 3 * 1000);	//图片切换时间3s
	}


	/**
	 * Holds the banner weakly so a pending delayed message does not keep it reachable. Messages
	 * that arrive after the banner is collected are dropped.
	 */
	private static class BannerHandler extends Handler {
		public final static int HANDLER_SHOW_NEXT = 1;
		public final static int HANDLER_SCHEDULE_NEXT = 3;
		public final static int HANDLER_SET_CURRENT_POSITION = 4;

		private WeakReference<MainListBanner> bannerRef;
		private int currentPage = 0;
		protected BannerHandler(WeakReference<MainListBanner> bannerRef) {
			super();
			this.bannerRef = bannerRef;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MainListBanner banner = bannerRef.get();
			if (banner != null) {
				// Every handled message first clears the queued advances, whatever its code, so at
				// most the one scheduled below stays pending.
				if (banner.handler.hasMessages(HANDLER_SHOW_NEXT)) {
					banner.handler.removeMessages(HANDLER_SHOW_NEXT);
				}
				currentPage = msg.arg1;
				switch (msg.what) {
					case HANDLER_SHOW_NEXT:
						currentPage++;
						// Wraps to the first page: with 3 banners, arg1 2 becomes 3, which is ≥ 3,
						// so page 0 is shown.
						currentPage = currentPage >= banner.pager.getAdapter().getCount() ? 0 : currentPage;
						banner.pager.setCurrentItem(currentPage, true);
						banner.scheduleNextPage();
						break;
					case HANDLER_SCHEDULE_NEXT:
						banner.scheduleNextPage();
						break;
					case HANDLER_SET_CURRENT_POSITION:
						currentPage = msg.arg1;
						break;
				}
			}
		}
	}

	private class BannerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

		private ArrayList<BannerInfo> banners;

		public BannerPagerAdapter(ArrayList<BannerInfo> banners) {
			this.banners = banners;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return banners.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView image = new ImageView(getContext());
			final BannerInfo info = banners.get(position);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			Glide.with(image.getContext()).load(AppUtils.getFullImageUrl(info.getImage())).asBitmap().error(R.drawable.default_background).placeholder(R.drawable.default_background).into(image);
			// The adapter only hears page changes through the indicator, so building a page also
			// refreshes the title for the current item.
			onPageSelected(pager.getCurrentItem());
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (info.getType()){
						case "browser":
							// NEW_TASK lets the start succeed when the view's context is not an
							// Activity. "browser" and any unknown type both open the link, while
							// "article" passes the article id instead.
							v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params",info.getLink()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
							break;
						case "article":
							v.getContext().startActivity(new Intent(v.getContext(), ArticleWebviewActivity.class).putExtra("webview_params",info.getArticleId()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
							break;
						default:
							v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params",info.getLink()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
							break;
					}
				}
			});
			container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			pager.setObjectForPosition(image, position);
			return image;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public void onPageScrolled(int i, float v, int i2) {

		}

		@Override
		public void onPageSelected(int position) {
			BannerInfo info = banners.get(position);
			viewHelper.id(R.id.bannerTitle).text(info.getTitle());
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// When a scroll finishes, the 3 s countdown restarts. A drag sends a code that the
			// switch ignores, and it is sent only for its cancelling side effect.
			switch (state){
				case ViewPager.SCROLL_STATE_IDLE:
					scheduleNextPage();
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					// the handler cancels the pending page switch on any message
					Message message = handler.obtainMessage(2);
					message.arg1 = pager.getCurrentItem();
					handler.sendMessage(message);
					break;
			}
		}
	}

	/**
	 * Quintic ease-out, f(t) = (t - 1)^5 + 1: f(0) = 0, f(0.5) = 0.96875 and f(1) = 1, so most of
	 * the motion happens early.
	 */
	private static final Interpolator interpolator = new Interpolator() {
		@Override
		public float getInterpolation(float t) {
			t -= 1.0f;
			return t * t * t * t * t + 1.0f;
		}
	};

	/**
	 * Fetches the banner list for this app's channel. A null response leaves the banner unchanged,
	 * and elements that are not JSON objects are logged and skipped; the rest go to setData.
	 */
	public void getData() {
		viewHelper.ajax(APIParams.MAIN_SERVER + APIParams.INDEX + AppUtils.getUmengChannel(getContext()), JSONArray.class, new com.androidquery.callback.AjaxCallback<JSONArray>() {
			@Override
			public void callback(String url, JSONArray jsonArray, com.androidquery.callback.AjaxStatus status) {
				super.callback(url, jsonArray, status);
				if (jsonArray != null) {
					List<BannerInfo> banners = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = null;
						try {
							object = jsonArray.getJSONObject(i);
							banners.add(new Gson().fromJson(object.toString(), BannerInfo.class));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					setData(banners);
				}
			}
		});
	}

	/**
	 * Must run before getData or setData, which use the pager, indicator and handler set here. The
	 * private mScroller field is swapped by reflection; on failure the error is logged and default
	 * scrolling stays.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		pager = (JazzyViewPager) findViewById(R.id.viewPager);
		indicator = (LinePageIndicator) findViewById(R.id.indicator);
		handler = new BannerHandler(new WeakReference<>(this));
		Field mScroller;
		try {
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(pager.getContext(), interpolator);
			mScroller.set(pager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Keeps up to four pages on each side of the current one alive instead of rebuilding them.
		pager.setOffscreenPageLimit(4);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Null or empty lists are ignored. The list is copied, so later edits by the caller do not
	 * reach the adapter. With a single banner the indicator is hidden.
	 */
	public void setData(List<BannerInfo> banners) {
		if (banners != null && banners.size()>0) {
			BannerPagerAdapter adapter = new BannerPagerAdapter(new ArrayList<>(banners));
			indicator.setOnPageChangeListener(adapter);
			pager.setAdapter(adapter);
			if(banners.size() >= 2) {
				indicator.setVisibility(VISIBLE);
			} else {
				indicator.setVisibility(GONE);
			}
			scheduleNextPage();
			indicator.setViewPager(pager);
		}
	}
}
