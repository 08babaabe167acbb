/*
 * Opens a URL passed in the intent on the shared web view screen with the comment bar hidden. It
 * picks the action bar title by host and tags URLs on two hosts with the app id. initViews builds
 * currentUrl before loadPageUrl, and getPageUrl later returns that value. Each page start clears
 * the title, about and article id fields, and each page finish restores the first menu item's
 * close icon. Back and the home button step through web history before closing, and links carrying
 * action001=browser go to the external browser.
 */
package cn.pririrex.www.activities;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.app.vipc.R;
import cn.pririrex.www.holders.LoginStateHolder;
import cn.pririrex.www.utils.AppUtils;

public class BrowserWebviewActivity extends BaseWebviewActivity {
	/**
	 * Holds the URL as loaded, including any appended tid. getPageUrl returns it.
	 */
	private String currentUrl = " ";

	/**
	 * Runs at every page start so values from the previous page do not carry over.
	 */
	private void clearParams(){
		title = "";
		about = "";
		articleId = "";
	}

    /**
     * 隐藏评论栏并根据url设置标题
     */
    @Override
    protected void initViews(){
        super.initViews();
        aq.find(R.id.commentActionBarRoot).visibility(View.GONE);

//		读取传入的url参数
        currentUrl = getIntent().getExtras().getString("webview_params");

        //		自定义title
        if (currentUrl != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            if (currentUrl.contains("experts.legacy-site.example")) {
                getSupportActionBar().setTitle("彩票达人");
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            }
            // A URL without a query gets '?tid=' plus the app id, while one that already contains
            // '?' gets '&tid=', so the query stays well formed.
            if (currentUrl.contains("http://picks.site.example/")|| currentUrl.contains("http://experts.site.example/")) {
                String append = "?tid=";
                if (currentUrl.contains("?")) {
                    append = "&tid=";
                }
                currentUrl += append + AppUtils.getAppId();
            }
        }

        loadPageUrl();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        shared = getIntent().getBooleanExtra("updateDami", false);
    }

    @Override
	protected void onPageLoaded(WebView webView) {
    	super.onPageLoaded(webView);
    	// Null until onCreateOptionsMenu has run, which can happen after the first page finishes.
    	if (null != menuItem) {
    		menuItem.setIcon(R.drawable.close);
    	}
	}

    @Override
    protected void onPageLoading(WebView view, String url, Bitmap favicon) {
        clearParams();
    }
    
    @Override
    protected String getPageUrl(){
    	return currentUrl;
	}
	
	@Override
	protected int getPageType() {
		return 1;
	}
	
	@Override
	public boolean isArticleWebView() {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first; the default handling closes the screen only when
		// no history is left.
		if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_actions, menu);
        MenuItem menuItem0 = menu.getItem(0);
		// 隐藏close图标
        menuItem0.setIcon(0);
		menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
        // Kept so onPageLoaded can put back the icon that was blanked above.
        menuItem = menuItem0;
		return true;
	}

	@Override
	protected boolean shouldInterceptUrl(WebView view, String url) {
//		 跳转第三方浏览器
		if (url.contains("action001=browser")) {
			// Returning true stops the web view from loading this link itself.
			toNativeBrowser(url);
			return true;
		}
		return false;
	}
	
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(LoginStateHolder holder){
		applyLoginState(holder.getLoginState());
		// Reloads so the page is fetched again under the new login state.
		webView.reload();
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()){
    	case android.R.id.home:{
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
    	case R.id.action_right2:{
			shareArticle();
			return true;
		}
    	case R.id.action_right1:{
            finish();
            return true;
		}
    	default:{
			return super.onOptionsItemSelected(item);
		}
    	}
	}
}
