/*
 * Shows an article page in a web view, with a comment bar below it holding share, write-comment
 * and comment-count/vote controls. initViews reads the page parameters from the launching intent,
 * wires the comment bar and loads the page, whose URL is built from those parameters. When data
 * arrives, onDataChanged shows the count badge and enables the vote button. Tapping the comment
 * field opens a popup editor that posts the comment through the comment API and raises the stored
 * count on success. Handlers for login-state and label events refresh the login state or the
 * badge, and the count is kept as a string shared by the badge, the vote button and the send
 * callback.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.holders.LabelHolder;
import cn.pririrex.www.holders.LoginStateHolder;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.readystatesoftware.viewbadger.BadgeView;
import com.androidquery.AQuery;
import data.VipcApiFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ArticleWebviewActivity extends BaseWebviewActivity implements View.OnClickListener {

    // 评论赞badge
    private BadgeView voteBadge;

    /**
     * Overlay shown while the comment popup is open and hidden again by the popup's dismiss
     * listener.
     */
    FrameLayout maskLayout;

    /**
     * Set from the "webview_params" intent extra in initViews and appended to the content page
     * base in getPageUrl, so it must be set before the URL is requested.
     */
    private String webviewParams;
    /**
     * Anchor view for the count badge; it must be looked up before updateCommentBadge first runs,
     * since the badge is created against it.
     */
    private ImageView voteButton;


    /**
     * 更新评论赞的badgeView
     *
     * @param badgeText 徽标文字
     */
    private void updateCommentBadge(String badgeText) {
        // Parsing happens before any badge work, so text that is not a number throws
        // NumberFormatException and the badge text is not changed.
        int count = Integer.valueOf(badgeText);
        // The badge is created once and reused on later calls, so the button carries a single
        // badge.
        if (voteBadge == null) {
            voteBadge = new BadgeView(this, voteButton, 20);
            voteBadge.setTextColor(Color.WHITE);
            voteBadge.setBadgeBackground((GradientDrawable) getResources().getDrawable(R.drawable.shape_badge_view_bg));
            voteBadge.setBadgePosition(2);
            voteBadge.setBadgeMargin(AppUtils.dimenToPx(getResources(), 0));
        }
        // The size is reset to 8dp on every call, so a badge that once showed 99+ at 6dp goes back
        // to normal size for a smaller number.
        voteBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);

        // 当数字大于等于100时
        if (count >= 100) {
            badgeText = "99+";
            voteBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
        }

        voteBadge.setText(badgeText);
        voteBadge.a();
    }

    /**
     * 初始化评论栏：分享按钮和评论输入框
     */
    private void setupCommentBar() {
        // Touching this action-bar field opens the popup editor below, and the same field is
        // passed when the soft keyboard is toggled.
        final EditText commentEdit = (EditText) findViewById(R.id.commentActionBarEdt);
        // 这里给Action中的分享添加监听器
        aq.id(R.id.commentActionBarShareBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareArticle();
            }
        });

        assert commentEdit != null;
        commentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-up event opens the popup and is consumed by returning true;
                // other events return false and reach the field as usual.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // 弹出评论框
                    final LinearLayout commentDialogView = (LinearLayout) View.inflate(ArticleWebviewActivity.this, R.layout.comment_dialog, null);
                    // The last argument makes the popup focusable so its edit field can take
                    // keyboard input; it fills the width and wraps its height.
                    final PopupWindow window = new PopupWindow(commentDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    window.setTouchable(true);
                    window.setOutsideTouchable(true);
                    window.setAnimationStyle(R.style.alphaAnimation);
                    // On dismiss the keyboard is toggled off and the mask removed, so closing by
                    // outside touch, background tap, close button, send or login all restore the
                    // screen.
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            AppUtils.toggleSoftInput(false, commentEdit);
                            maskLayout.setVisibility(View.GONE);
                        }
                    });
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Shown at the bottom of the root layout, raised by the navigation bar height
                    // so it sits above that bar.
                    window.showAtLocation((View) findViewById(R.id.rootWebViewAct), Gravity.BOTTOM, 0, AppUtils.getNavigationBarHeight(ArticleWebviewActivity.this));
                    maskLayout.setVisibility(View.VISIBLE);
                    AQuery root = new AQuery(commentDialogView);

                    // 如果没有登录，显示登录按钮
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        SpannableString ss = new SpannableString(getString(R.string.loginTips));
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        root
                                .id(R.id.commentDialogLoginBtn)
                                .visibility(View.VISIBLE)
                                .text(ss)
                                .clicked(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(ArticleWebviewActivity.this, LoginActivity.class));
                                        window.dismiss();
                                    }
                                });

                    }
                    final EditText commentDialogEdit = (EditText) commentDialogView.findViewById(R.id.commentDialogEdt);
                    commentDialogEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Button sendButton = (Button) commentDialogView.findViewById(R.id.commentDialogSendBtn);
                            if (editable.length() > 0) {
                                sendButton.setEnabled(true);
                                sendButton.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                            } else {
                                sendButton.setEnabled(false);
                                sendButton.setTextColor(getResources().getColor(R.color.textColor));
                            }
                        }
                    });
                    commentDialogEdit.setFocusable(true);
                    commentDialogEdit.setFocusableInTouchMode(true);
                    commentDialogEdit.requestFocus();
                    AppUtils.toggleSoftInput(true, commentEdit);

                    // 设置评论的dialog的消失事件
                    final View.OnClickListener onCloseListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismiss();
                        }
                    };

                    // Tapping the popup's own background closes it, using the same listener as the
                    // close button.
                    commentDialogView.setOnClickListener(onCloseListener);

                    root.id(R.id.buttonRoot).clicked(null);
                    root.id(R.id.commentDialogCloseBtn).clicked(onCloseListener);
                    root.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is closed before the request is built, so its dismiss
                            // listener hides the keyboard and mask while the send goes on.
                            window.dismiss();
                            VideoBase videoBase = LoginManager.getInstance().getLoginState();
                            HashMap<String, String> paraMaps = new HashMap<>();
                            // When the login state has no vid, ensureVid fills it from preferences
                            // or from a network request.
                            if (videoBase.getVId() == null || videoBase.getVId().length() == 0) {
                                ensureVid();

                            }
                            paraMaps.put("vid", videoBase.getVId());
                            // User id and token are added only when the state is a LoginState;
                            // otherwise vid, topicId and content are sent.
                            if (videoBase instanceof LoginState) {
                                LoginState loginState = (LoginState) videoBase;
                                paraMaps.put("uid", loginState.get_id());
                                paraMaps.put("utk", loginState.getToken());
                            }
                            paraMaps.put("topicId", topicId);

                            String commentContent = commentDialogEdit.getText().toString().trim();

                            // The text is trimmed first, so it needs at least three characters
                            // after trimming: "ab" is rejected with a toast, "abc" is sent.
                            if (commentContent.length() > 2) {
                                paraMaps.put("content", commentContent);

                                // The dialog can be cancelled with back but not by touching
                                // outside, and it is handed to ProgressCallback.
                                ProgressDialog dialog = ProgressDialog.show(ArticleWebviewActivity.this, "", "正在发送评论...");
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(false);

                                VipcApiFactory
                                        .getCommentProviders()
                                        .sendArticleComment(paraMaps)
                                        .enqueue(new ProgressCallback<ArticleCallbackCommentInfo>(dialog) {
                                                     @Override
                                                     protected void onSuccess(Response<ArticleCallbackCommentInfo> response, Retrofit retrofit) {
                                                         super.onSuccess(response, retrofit);
                                                         // 发送成功后评论数加一
                                                         if (commentCount != null) {
                                                             int count = Integer.valueOf(commentCount);
                                                             count++;
                                                             commentCount = count + "";
                                                             updateCommentBadge(commentCount);
                                                         }
                                                         cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), getString(R.string.CommentSuccess));
                                                     }
                                                 }
                                        );

                            } else {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "评论最少需要三个字喔~");
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    // 这里确保有vid，如果本地没有保存的话，进行请求
    private void ensureVid() {
        // A stored, non-empty vid is copied into the login state at once with no request.
        String vidStore = cn.trinea.android.common.util.PreferencesUtils.getString(this, "vid");
        if (vidStore != null && !"".equals(vidStore)) {
            VideoBase videoBase = LoginManager.getInstance().getLoginState();
            videoBase.setVId(vidStore);
            LoginManager.getInstance().setLoginState(videoBase);
        } else {
            JSONObject resultJson = new JSONObject();
            // Otherwise the vid is requested, and the login state and preferences change only when
            // this callback runs.
            VipcApiFactory.getDcProviders().initVid().enqueue(new ProgressCallback<JsonObject>(null) {
                @Override
                protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);
                    try {
                        // The Gson body is turned back into text and parsed with org.json; a
                        // missing "vid" key is logged and leaves vidStr null.
                        JSONObject bodyObj = new JSONObject(response.body().toString());
                        String vidStr = null;
                        try {
                            vidStr = bodyObj.getString("vid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        VideoBase videoBase = LoginManager.getInstance().getLoginState();
                        videoBase.setVId(vidStr);
                        LoginManager.getInstance().setLoginState(videoBase);
                        // Saved under the same "vid" key read above, so later calls take the
                        // stored path.
                        cn.trinea.android.common.util.PreferencesUtils.putString(ArticleWebviewActivity.this, "vid", vidStr);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        maskLayout = (FrameLayout) findViewById(R.id.mask);
        // getExtras() is used directly, so the activity must be started with extras carrying
        // "webview_params".
        webviewParams = getIntent().getExtras().getString("webview_params");

        voteButton = (ImageView) findViewById(R.id.commentActionBarVoteBtn);
        setupCommentBar();
        getSupportActionBar().setTitle(getString(R.string.newsDetail));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        // Loading comes last, after webviewParams is set, because getPageUrl depends on it.
        loadPageUrl();
    }

    @Override
    protected void onPageLoading(WebView view, String url, Bitmap favicon) {

    }

    @Override
    protected boolean shouldInterceptUrl(WebView view, String url) {
        // Returns false for every URL, so no navigation is intercepted here.
        return false;
    }

    @Override
    protected String getPageUrl() {
        // Plain concatenation of the content page base and the raw params string.
        String webViewPageName = APIParams.WEBSITE_CONTENT_PAGE + webviewParams;
        return webViewPageName;
    }

    @Override
    protected int getPageType() {
        return 0;
    }


    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        // The badge is shown and the vote button made clickable only once both the topic id and
        // the count exist, since the comment page is given both.
        if (topicId != null && commentCount != null) {
            updateCommentBadge(commentCount);
            aq.id(R.id.commentActionBarVoteBtn).clicked(this);
        }
    }

    @Override
    public boolean isArticleWebView() {
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 这里添加评论赞按钮的事件
            case R.id.commentActionBarVoteBtn:
                Intent intent;
                // The comment page receives the topic id and the current count string.
                intent = new Intent(this, CommentPageActivity.class);
                intent.putExtra("topic_id", this.topicId);
                intent.putExtra("comment_count", commentCount);
                startActivity(intent);
                break;
        }
    }

    /**
     * After a login-state change the new state is applied and the page reloaded so it reflects
     * that login.
     */
    public void onEventMainThread(LoginStateHolder holder) {
        applyLoginState(holder.getLoginState());
        webView.reload();
    }

    public void onEventMainThread(LabelHolder holder) {
        // The label is used as the new comment count, so it must be a numeric string for
        // updateCommentBadge. It is kept for the comment bar and the vote button.
        commentCount = holder.getLabel();
        updateCommentBadge(commentCount);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity rather than passing the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes the activity the same way as back.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
