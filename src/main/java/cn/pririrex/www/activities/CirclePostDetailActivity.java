/*
 * Shows one community post with a paged list of its comments, and lets a logged-in user post a
 * comment or a reply through a popup. The post from the intent supplies the id, the server copy
 * replaces it, and only then is the first comment page requested. As the ListLoader handed to the
 * loading manager, the activity builds page URLs, parses each page in jsonToList, builds the
 * adapter and appends later pages. commentListInfo holds the most recently parsed page and drives
 * needLoadMore and getFirstPageDataSize. A successful send reloads the first comment page.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostDetailAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CircleCommentListInfo;
import cn.pririrex.www.entities.CircleCommentReplyInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.LoginStateBase;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ContextAwareCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CirclePostDetailActivity extends BaseActivity implements RecyclerViewLoadingManager.ListLoader {

    private UltimateRecyclerView recyclerView;
    private EditText commentEditText;
    private RecyclerViewLoadingManager loadingManager;
    private CirclePostItemInfo postItem;
    /**
     * Overwritten by every jsonToList call, first or next page alike. While it is null,
     * needLoadMore returns false and getFirstPageDataSize returns 0.
     */
    private CircleCommentListInfo commentListInfo;
    private CirclePostDetailAdapter adapter;
    /**
     * Set to the typed text when Send is pressed and cleared only after a successful post, so the
     * next popup is refilled after a failed send.
     */
    private String draftComment = null;
    private boolean commentBoxOpened = false;


    /**
     * Needs the "post_item_info" extra to be present, because its id is read before the request is
     * made. On success the intent copy is replaced by the server copy, and only then is the
     * comment request chained.
     */
    private void loadPostDetail() {
        postItem = (CirclePostItemInfo) getIntent().getExtras().getSerializable("post_item_info");
        String url = APIParams.COMMUNITY_MAIN + "community/posts/" + postItem.get_id();
        showLoading();
        httpClient.ajax(url, String.class, new ContextAwareCallback<String>(this) {
            @Override
            public void callback(String url, String repositoryItem, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, repositoryItem, error);
                // handleError returns true when it has dealt with a failure. In that case postItem
                // keeps the intent copy and no comment page is requested.
                if (loadingManager.handleError(repositoryItem, error)) {
                    return;
                }
                Gson gson = new Gson();
                postItem = gson.fromJson(repositoryItem, CirclePostItemInfo.class);
                // The flag has no effect, because getFirstPageData ignores its argument.
                getFirstPageData(true);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_post_detail);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);

        httpClient.id(R.id.commentActionBarVoteBtn).visibility(View.GONE);
        httpClient.id(R.id.commentActionBarShareBtn).visibility(View.GONE);

        commentEditText = (EditText) findViewById(R.id.commentActionBarEdt);
        // Touching the action-bar field opens the comment popup instead of letting the user type
        // there. Only ACTION_UP triggers it, so one tap opens one popup, and returning true
        // consumes that touch.
        commentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sendComment(null);
                    return true;
                }
                return false;
            }
        });

        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        // postItem is assigned synchronously from the intent before the request goes out, so the
        // title code below can already read it.
        loadPostDetail();
        // Tapping the empty view, for example after a failed load, repeats the whole
        // post-then-comments sequence.
        recyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPostDetail();
            }
        });

        // The title comes from the intent copy, since the server response has not arrived yet. Any
        // exception here is only logged.
        try {
            getSupportActionBar().setTitle(postItem.getNickName());
        } catch (Exception e) {
            Log.e("PostDetailActivity", "设置actionbar名称错误");
        }
        //友盟统计详情页点击行为
        MobclickAgent.onEvent(this, "onDetailPageClicked");
    }

    @Override
    public void showFirstPageNoDataView() {
        // The adapter is still built with postItem, so the post itself is shown together with the
        // no-comment marker.
        adapter = new CirclePostDetailAdapter(postItem, this);
        adapter.showNoComment();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public BaseRecyclerAdapter generateAdapter(List repositoryItems) {
        // Kept in the field so that onNextPageDataLoaded appends to this same adapter.
        adapter = new CirclePostDetailAdapter(postItem, this);
        adapter.setComments(repositoryItems, this);
        return adapter;
    }


    protected String getFirstPageUrl() {
        // regexReplace puts the post id where the ":postId" placeholder stands.
        String url = loadingManager.regexReplace(APIParams.COMMUNITY_MAIN + "community/comments/:postId/first", ":postId", postItem.get_id());
        return url;
    }

    @Override
    public void getFirstPageData(boolean isLoadMore) {
        // 100 is the type value jsonToList receives for a first page, and 200 is used for next
        // pages. The isLoadMore argument is not used.
        httpClient.ajax(getFirstPageUrl(), String.class, loadingManager.createTextCallback(100));
    }

    protected String getNextPageUrl(String pageToken) {
        String url = loadingManager.regexReplace(APIParams.COMMUNITY_MAIN + "community/comments/:postId/next/", ":postId", postItem.get_id());
        // The token is appended after the trailing slash, so a token "abc" gives
        // ".../comments/<postId>/next/abc".
        return url + pageToken;
    }

    @Override
    public void getNextPageData(int pageIndex, int itemCount) {
        // The paging token is the id of the comment at index itemCount - 1. For example, with 20
        // items loaded, comment 19 supplies the token.
        CirclePostDetailAdapter ad = (CirclePostDetailAdapter) recyclerView.getAdapter();
        String token = ad.getComment(itemCount - 1).get_id();
        String url = getNextPageUrl(token);
        httpClient.ajax(url, String.class, loadingManager.createTextCallback(200));
    }

    @Override
    public int getFirstPageDataSize() {
        int size = 0;
        if (commentListInfo != null) {
            size = commentListInfo.getList().size();
        }
        return size;
    }

    @Override
    public boolean needLoadMore() {
        // More pages are offered only while the latest parsed page reports a residue above zero.
        return commentListInfo != null && commentListInfo.getResidue() > 0;
    }

    @Override
    public void onNextPageDataLoaded(List listWithOut) {
        adapter.appendComments(listWithOut, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public List jsonToList(Object jsonArray, int type) {
        return null;
    }

    /**
     * Parses the whole response into CircleCommentListInfo and stores it in commentListInfo. For a
     * first page (type 100) it reads the raw JSON again, and for each entry with a non-empty
     * "replies" array it attaches the first reply to the comment at the same index. This relies on
     * the parsed list having the same order as the raw array. Next pages (type 200) skip this
     * reply step.
     */
    @Override
    public List jsonToList(String jsonArray, int type) {
        Gson gson = new Gson();
        Type listType = new TypeToken<CircleCommentListInfo>() {
        }.getType();
        commentListInfo = gson.fromJson(jsonArray, listType);
        List list = commentListInfo.getList();
        if (type == 100) {
            try {
                JSONArray array = new JSONObject(jsonArray).getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    // With org.json, an entry without a "replies" array throws a JSONException.
                    // That ends the loop, but replies already attached stay in place and the list
                    // is still returned.
                    if (array.getJSONObject(i).getJSONArray("replies").length() > 0) {
                        CircleCommentReplyInfo reply = gson.fromJson(array.getJSONObject(i).getJSONArray("replies").getJSONObject(0).toString(), CircleCommentReplyInfo.class);
                        ((CircleCommentItemInfo) list.get(i)).setReplies(reply);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public Call getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call getRetrofitNextPageCall(int pageIndex, int itemCount) {
        return null;
    }

    public boolean isCommentBoxOpened() {
        return commentBoxOpened;
    }

    public void setIsCommentBoxOpened(boolean isCommentBoxOpened) {
        this.commentBoxOpened = isCommentBoxOpened;
    }

    /**
     * Pass null to post a new comment, or a comment item to reply to it. A user who is not logged
     * in is sent to login and no popup opens. The action bar stays hidden while the popup is
     * shown, and the dismiss listener brings it back and closes the keyboard.
     */
    public void sendComment(final CircleCommentItemInfo item) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        httpClient.id(R.id.commentActionBarRoot).visibility(View.INVISIBLE);

        final View dialogView = View.inflate(this, R.layout.comment_dialog, null);
        // A full-screen focusable popup, so its edit text can receive keyboard input. A black
        // background at alpha 125 of 255 dims the list behind it.
        final PopupWindow window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(125);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.alphaAnimation);
        window.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        httpClient.id(R.id.commentActionBarRoot).visibility(View.VISIBLE);
                        AppUtils.toggleSoftInput(false, commentEditText);
                    }
                }
        );
        // Shows the keyboard when the popup opens and resizes the popup to sit above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAtLocation((View) findViewById(R.id.RecyclerView), Gravity.BOTTOM, 0, 0);

        com.androidquery.AQuery holder = new com.androidquery.AQuery(dialogView);
        if (item != null) {
            holder.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + item.getNickname());
        }

        final EditText dialogEdt = (EditText) dialogView.findViewById(R.id.commentDialogEdt);

        if (draftComment != null)
            dialogEdt.setText(draftComment);

        // Send is enabled only when the text has at least one character, and whitespace counts.
        // The watcher is added after the draft is restored, so it reacts only to later edits.
        dialogEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Button sendBtn = (Button) dialogView.findViewById(R.id.commentDialogSendBtn);
                if (s.length() > 0) {
                    sendBtn.setEnabled(true);
                    sendBtn.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                } else {
                    sendBtn.setEnabled(false);
                    sendBtn.setTextColor(getResources().getColor(R.color.textColor));
                }

            }
        });

        dialogEdt.setFocusable(true);
        dialogEdt.setFocusableInTouchMode(true);
        dialogEdt.requestFocus();

        AppUtils.toggleSoftInput(true, commentEditText);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        };

        // A tap anywhere on the popup root dismisses it. Setting a null listener on buttonRoot
        // still makes that view clickable, so taps on it do not reach the root.
        dialogView.setOnClickListener(onClickListener);
        holder.id(R.id.buttonRoot).clicked(null);

        holder.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
        holder.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. The text is saved as the draft before the request, so it
                // survives a failed send.
                window.dismiss();
                LoginStateBase loginStateBase = LoginManager.getInstance().getLoginState();
                JSONObject parentComment = new JSONObject();
                try {
                    // uid and utk are added only when the login state is a LoginState.
                    if (loginStateBase instanceof LoginState) {
                        LoginState loginState = (LoginState) loginStateBase;
                        parentComment.put("uid", loginState.get_id());
                        parentComment.put("utk", loginState.getToken());
                    }
                    draftComment = dialogEdt.getText().toString();
                    parentComment.put("postId", postItem.get_id());
                    parentComment.put("content", dialogEdt.getText().toString());
                    // replyId is sent only when replying to an item that has an id, which turns
                    // the post into a reply.
                    if (item != null && item.get_id() != null) {
                        parentComment.put("replyId", item.get_id());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ProgressDialog progressDialog = ProgressDialog.show(CirclePostDetailActivity.this, "", "正在发送评论...");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                // Gson turns the JSON body into a HashMap of request parameters. AQuery shows the
                // progress dialog during the request, and the dialog can be cancelled with back
                // but not by touching outside it.
                httpClient.progress(progressDialog).ajax(APIParams.COMMUNITY_MAIN + "community/comments", new Gson().fromJson(parentComment.toString(), java.util.HashMap.class), JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                        super.callback(url, jsonObject, error);
                        // On success the draft is cleared, the local comment count goes up by one,
                        // and the first page is reloaded so the new comment appears.
                        if (checkNetwork(jsonObject, error)) {
                            draftComment = null;
                            cn.trinea.android.common.util.ToastUtils.show(CirclePostDetailActivity.this, getString(R.string.CommentSuccess));
                            postItem.setCommentCount(postItem.getCommentCount() + 1);
                            getFirstPageData(false);
                        }
                    }
                });
            }
        });
    }



}
