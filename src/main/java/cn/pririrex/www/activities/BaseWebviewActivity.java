package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.WebviewSharedEvent;
import cn.pririrex.www.jsbridge.JsBridge;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.SharePopup;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.socialize.UMShareAPI;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

public abstract class BaseWebviewActivity extends BaseActivity {
    /**
     * Accepts only dotted JavaScript identifiers such as "app.cb_1", so what is spliced into a
     * "javascript:" URL is a bare function path; "alert(1)" fails because of the parentheses.
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    protected SmoothProgressBar progressBar;
    protected WebView webView;

    protected View emptyView;
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.progressiveStop();
            progressBar.setVisibility(View.GONE);
            // The onPageLoaded hook runs only when there is a history entry to go back to, so the
            // first page loaded does not trigger it.
            if (webView.canGoBack()) {
                onPageLoaded(view);
            }

            // hasError is set in onReceivedError and cleared only in onPageStarted, so a failed
            // page keeps the WebView hidden until a new http or https load starts.
            if (!hasError) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (url.contains("http://") || url.contains("https://")) {
                hasError = false;
            }

            progressBar.setVisibility(View.VISIBLE);
            progressBar.progressiveStart();
            BaseWebviewActivity.this.onPageLoading(view, url, favicon);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Each error hides the page and replaces the empty view's click listener, so a tap
            // retries the most recent failing URL after stopping any load in progress.
            view.setVisibility(View.INVISIBLE);
            hasError = true;
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.stopLoading();
                    view.loadUrl(failingUrl);
                }
            });

            onLoadFailed(failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.contains("vipc://")) {
                    String encodeUrl = url.substring(7);
                    // Malformed Base64 throws IllegalArgumentException; the catch below shows a
                    // toast and the method returns false.
                    byte[] bytes = Base64.decode(encodeUrl, Base64.DEFAULT);
                    String s = new String(bytes);
                    // start() runs before handleJsCall reads the bridge's action and type;
                    // handleJsCall receives the still-encoded payload, not the decoded text.
                    JsBridge bridge = new JsBridge(s, BaseWebviewActivity.this, webView, getPageType());
                    bridge.start();
                    handleJsCall(bridge, encodeUrl);
                    return true;
                } else if (url.contains("weixin://")) {
                    // The handoff happens only when the app package is installed, otherwise a
                    // toast is shown; true is returned either way, so the WebView never tries to
                    // load the scheme itself.
                    if (AppUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mm")) {
                        toNativeBrowser(url);
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "您没有安装微信哦~");
                    }
                    return true;
                } else if (url.contains("alipays://")) {
                    if (AppUtils.isPackageInstalled(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        toNativeBrowser(url);
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                    }
                    return true;
                } else if (url.contains("i.c88.pririrex.cn") || url.contains("pririrex.cn/bet_game")) {
                    //c88
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        // A user who is not logged in is sent to LoginActivity and the page is not
                        // loaded; a logged-in user gets the page loaded in this WebView.
                        startActivity(new Intent(BaseWebviewActivity.this, LoginActivity.class));
                    } else {
                        webView.loadUrl(url);
                    }
                    return true;
                } else if (shouldInterceptUrl(webView, url)) {
                    //截获
                    return true;
                }
            } catch (Exception e) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "加载出错");
                e.printStackTrace();
            }
            // Returning false lets the WebView load the URL itself; this is also reached after a
            // caught exception.
            return false;
        }
    };
    protected AQuery aq;
    protected String topicId, commentCount, title, about, url, articleId;
    protected boolean shared;
    protected SharePopup shareHelper;
    protected boolean hasError;
    protected MenuItem menuItem;

    protected void initViews() {
        aq = new AQuery(this);

        webView = (WebView) findViewById(R.id.webView);

        // https问题，需要兼容http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop on; it lets an https page load some
            // http resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // The app version and channel are appended to the default user agent so pages can tell
        // they run inside the app.
        String ua = webView.getSettings().getUserAgentString() + " VipcApp_Android/" + AppUtils.getVersionName(this) + "/" + AppUtils.getUmengChannel(this) + "";
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setDomStorageEnabled(true); //支持Javascript本地存储
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        if (LoginManager.getInstance().isLoggedIn()) {
            // Cookies are synced before any page is loaded, so the first request already carries
            // the login state.
            applyLoginState((LoginState) LoginManager.getInstance().getLoginState());
        }
        de.greenrobot.event.EventBus.getDefault().register(this);

        emptyView = findViewById(R.id.emptyViewRoot);

        progressBar = (SmoothProgressBar) findViewById(R.id.google_progress);
        // Controls how fast the bar finishes when onPageFinished calls progressiveStop.
        progressBar.setSmoothProgressDrawableProgressiveStopSpeed(100);

        // The popup is built after webView has been found because it takes the WebView as an
        // argument.
        shareHelper = new SharePopup(this, isArticleWebView(), webView);
    }

    protected void onPageLoaded(WebView view) {
    }

    protected abstract void onPageLoading(WebView view, String url, Bitmap favicon);

    protected void handleJsCall(JsBridge bridge, String url) {

        // Both a "get" action and a valid callback name are required; "pageConfig" is answered
        // with an object enabling every feature, and any other type gets undefined.
        if (bridge.getAction().equals("get") && CALLBACK_NAME.matcher(String.valueOf(bridge.getExtra())).matches()) {
            if (bridge.getType().equals("pageConfig")) { //允许所有
                webView.loadUrl("javascript:" + bridge.getExtra() + "({\n" +
                        "  \"article\": true,\n" +
                        "  \"login\": true,\n" +
                        "  \"signup\": true,\n" +
                        "  \"suggest\": true,\n" +
                        "  \"user\": true,\n" +
                        "  \"sites\": true,\n" +
                        "  \"site\": true,\n" +
                        "  \"games\": true,\n" +
                        "  \"game\": true,\n" +
                        "  \"results\": true,\n" +
                        "  \"column\": true,\n" +
                        "  \"community\": true,\n" +
                        "  \"lives\": true,\n" +
                        "  \"browser\": true\n" +
                        "})");
            } else {
                webView.loadUrl("javascript:" + bridge.getExtra() + "(undefined)");
            }

        }

        // "put" stores page data in the fields; unknown types are ignored, and only topicId and
        // commentCount also trigger onDataChanged.
        if (bridge.getAction().equals("put")) {
            switch (bridge.getType()) {
                case "articleId":
                    articleId = bridge.getArticleId();
                    break;
                case "topicId":
                    topicId = bridge.getTopicId();
                    onDataChanged();
                    break;
                case "commentCount":
                    // The count is stored as text by string concatenation, because ShareViewInfo
                    // takes it as a String.
                    commentCount = bridge.getCommentCount() + "";
                    onDataChanged();
                    break;
                case "title":
                case "articleTitle":
                    title = bridge.getArticleTitle();
                    break;
                case "about":
                case "articleAbout":
                    about = bridge.getArticleAbout();
                    break;
                case "url":
                    this.url = bridge.getUrl();
                    break;
            }
        }

    }

    protected void applyLoginState(LoginState state) {
        AppUtils.syncCookies(state);
    }

    protected void onLoadFailed(String failingUrl) {
    }

    protected abstract boolean shouldInterceptUrl(WebView webView, String url);

    protected abstract String getPageUrl();

    protected abstract int getPageType();

    protected void onDataChanged() {
    }

    //加载webview指定的url
    protected void loadPageUrl() {
        String url = getPageUrl();
        webView.loadUrl(url);
    }

    protected void shareArticle() {
        // Fields not yet sent through a bridge "put" are still null when copied into the share
        // info.
        ShareViewInfo info = new ShareViewInfo();
        info.setmTitle(title);
        info.setmDescription(about);
        info.setCommentCount(commentCount);
        info.setmArticleId(articleId);
        info.setPutUrl(url);
        info.setTopicId(topicId);
        shareHelper.setShareInfo(info);
        shareHelper.show(R.id.rootWebViewAct);
    }

    public abstract boolean isArticleWebView();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share SDK so it can finish share flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shared makes onDestroy post WebviewSharedEvent once, just before leaving the EventBus.
        if (shared) {
            de.greenrobot.event.EventBus.getDefault().post(new WebviewSharedEvent());
        }

        de.greenrobot.event.EventBus.getDefault().unregister(this);
        webView.destroy();
    }


    public void toNativeBrowser(String url) {
        try {
            Intent intent = new Intent();
            // Parses an intent: URI; a bad URI throws URISyntaxException, which is logged and
            // skipped.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component, and the selector where API 15+ allows it, makes the intent
            // resolve only by action and data, and the BROWSABLE category limits it to browsable
            // targets.
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent != null) {
                startActivity(intent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
