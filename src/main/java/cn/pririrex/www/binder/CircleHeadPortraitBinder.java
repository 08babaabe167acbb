/*
 * Binds a user's profile header row. It loads the avatar, links to the user's plans page and asks
 * the server for follow and fan counts, then shows a follow button whose state comes from the
 * reply. Per-bind state lives in binder fields: postInfo and viewHelper are set by bindViewHolder,
 * focusButton by newViewHolder, and isFollowing by the count reply or a follow request. The count
 * callbacks, click listeners and onClick read these fields when they run, not when they were
 * created. Following or unfollowing posts to the community API, and only a reply with status "ok"
 * changes the button and isFollowing.
 */
package cn.pririrex.www.binder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleNewOtherFansActivity;
import cn.pririrex.www.activities.CircleNewOtherFocusActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleHeadPortraitBinder extends CirclePostBinder implements View.OnClickListener {

    /**
     * The post whose author the header shows. It is overwritten on every bind, and the listeners
     * and callbacks read its uid when they fire.
     */
    private CirclePostItemInfo postInfo;
    private com.androidquery.AQuery viewHelper;
    /**
     * Taken from the row created most recently by newViewHolder. The count callback and the
     * logged-out branch style this button, not a view looked up in the bound holder.
     */
    private TextView focusButton;
    /**
     * Drives onClick's choice between following and cancelling. It is set from "isInterest" in the
     * count reply and flipped only after a successful request.
     */
    private boolean isFollowing;
    /**
     * When true, each bind makes the listNoData view visible. Nothing here hides it again.
     */
    private boolean showNoData = false;

    public CircleHeadPortraitBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems) {
        super(adapter, newItems);
    }

    public CircleHeadPortraitBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems, boolean show) {
        super(adapter, newItems);
        showNoData = show;
    }

    /**
     * Appends countString to s1 and colours and sizes only the count part. With s1 "粉丝 " (3 chars)
     * and count "12", the text is 5 chars long and both spans cover [3, 5). The size span is 16
     * dip-scaled units.
     */
    protected SpannableString styleCountText(String s1, String countString) {
        SpannableString styledString = new SpannableString(s1 + countString);
        ForegroundColorSpan span = new ForegroundColorSpan(viewHelper.getContext().getResources().getColor(R.color.NewRedTheme));
        styledString.setSpan(span, styledString.length() - countString.length(), styledString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        styledString.setSpan(sizeSpan, styledString.length() - countString.length(), styledString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return styledString;
    }

    /**
     * Fetches the relationship counts for the post's author and sets up the follow button. A
     * logged-in request sends the auth map and can report whether the viewer already follows the
     * author. A logged-out request is sent without it and always leaves the button in the
     * not-followed state.
     */
    protected void loadRelationCount(final TextView interestView, final TextView fanView) {
        if (LoginManager.getInstance().isLoggedIn()) {
            final LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
            JSONObject params = new JSONObject();
            try {
                params.put("uid", loginState.get_id());
                params.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both the counts and the follow state come from one reply. A null reply leaves the
            // count views and the button unchanged.
            com.androidquery.callback.AjaxCallback<JSONObject> callback = new com.androidquery.callback.AjaxCallback<JSONObject>() {
                @Override
                public void callback(String url, JSONObject data, com.androidquery.callback.AjaxStatus error) {
                    super.callback(url, data, error);
                    // a failed request delivers no data
                    if (data == null) {
                        return;
                    }
                    bindCounts(data, interestView, fanView);
                    final String uid = loginState.get_id();
                    // When the profile is the viewer's own, the button is not configured here, so
                    // no follow option is offered for oneself.
                    if (!postInfo.getUid().equals(uid)) {
                        try {
                            CircleHeadPortraitBinder.this.isFollowing = data.getBoolean("isInterest");
                            focusButton.setOnClickListener(CircleHeadPortraitBinder.this);
                            focusButton.setVisibility(View.VISIBLE);
                            // Not followed shows only the to_focus background. Followed shows the
                            // "已关注" (followed) text with the nike icon on a white_stoke_bg
                            // background, which is the same styling onClick applies after a
                            // successful follow.
                            if (!isFollowing) {
                                focusButton.setText("");
                                focusButton.setCompoundDrawables(null, null, null, null);
                                focusButton.setBackgroundResource(R.drawable.to_focus);
                            } else {
                                focusButton.setText("已关注");
                                focusButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nike, 0, 0, 0);
                                focusButton.setBackgroundResource(R.drawable.white_stoke_bg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            viewHelper.ajax(APIParams.COMMUNITY_MAIN + "community/user/relationship/count/" + postInfo.getUid(), CircleUtils.buildAuthMap(), JSONObject.class, callback);
        } else {
            viewHelper.ajax(APIParams.COMMUNITY_MAIN + "community/user/relationship/count/" + postInfo.getUid(),
                    JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                        @Override
                        public void callback(String url, JSONObject data, com.androidquery.callback.AjaxStatus error) {
                            super.callback(url, data, error);
                            // a failed request delivers no data
                            if (data == null) {
                                return;
                            }
                            bindCounts(data, interestView, fanView);
                        }
                    });
            // For a logged-out viewer the button is shown at once in the not-followed state,
            // without waiting for the reply. Its click goes through onClick, which opens
            // LoginActivity.
            focusButton.setVisibility(View.VISIBLE);
            focusButton.setText("");
            focusButton.setCompoundDrawables(null, null, null, null);
            focusButton.setBackgroundResource(R.drawable.to_focus);
            focusButton.setOnClickListener(CircleHeadPortraitBinder.this);
        }
    }

    /**
     * Writes the styled follow and fan counts and makes each count open its list screen. A missing
     * "interestCount" throws before anything is set. A missing "fanCount" leaves the follow count
     * set but the fan count and both listeners unset.
     */
    protected void bindCounts(JSONObject data, TextView interestView, TextView fanView) {
        try {
            interestView.setText(styleCountText("关注 ", data.getString("interestCount")));
            fanView.setText(styleCountText("粉丝 ", data.getString("fanCount")));
            // The target uid is read from postInfo on click, so it belongs to whichever item this
            // binder bound last.
            interestView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(viewHelper.getContext(), CircleNewOtherFocusActivity.class);
                    intent.putExtra("targetUid", postInfo.getUid());
                    viewHelper.getContext().startActivity(intent);
                }
            });
            fanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("OtherID", postInfo.getUid());
                    intent.setClass(viewHelper.getContext(), CircleNewOtherFansActivity.class);
                    viewHelper.getContext().startActivity(intent);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        // Both fields are replaced on every bind. Callbacks still pending from an earlier bind
        // will then use the new item and helper.
        postInfo = items.get(position);
        String headPath = postInfo.getAvatar();
        viewHelper = new com.androidquery.AQuery(holder.itemView);
        com.androidquery.callback.BitmapAjaxCallback params = new com.androidquery.callback.BitmapAjaxCallback();
        // A null avatar becomes an empty URL so the image request still runs and falls back to the
        // default head portrait. The preset shows the cached default while loading.
        if (headPath == null) {
            headPath = "";
        }
        params.url(headPath);
        params.fallback(R.drawable.personal_default_head_portrait);
        params.preset(viewHelper.getCachedImage(R.drawable.personal_default_head_portrait));
        viewHelper.id(R.id.personal_head_portrait).image(params);

        com.androidquery.AQuery viewHolder = viewHelper.id(R.id.textView3);
        viewHolder.clicked(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the author's plans page in the browser activity, built as MY_PLANS + "/" +
                // uid + "?fr=android".
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.MY_PLANS + "/" +  postInfo.getUid() + "?fr=android"));
            }
        });
        TextView interestCountView = viewHelper.id(R.id.textView1).getTextView();
        TextView fanCountView = viewHelper.id(R.id.textView2).getTextView();

        // The counts load asynchronously, so the two views keep their layout text until the reply
        // arrives.
        loadRelationCount(interestCountView, fanCountView);
        if (showNoData) {
            viewHelper.id(R.id.listNoData).visibility(View.VISIBLE);
        }
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_circle_home_page_head_portrait, parent,false);
        // The button reference is stored on the binder rather than in the holder, so only the most
        // recently created row's button is tracked.
        focusButton = (TextView) itemView.findViewById(R.id.focus);
        return new com.marshalchen.ultimaterecyclerview.e(itemView);
    }

    @Override
    public void onClick(final View v) {
        // A logged-out viewer is sent to the login screen and no request is made.
        if (!LoginManager.getInstance().isLoggedIn()) {
            viewHelper.getContext().startActivity(new Intent(viewHelper.getContext(), LoginActivity.class));
        } else {
            final ProgressDialog dialog = ProgressDialog.show(viewHelper.getContext(), "", "正在执行操作……");
            // The dialog can be cancelled by back but not by touching outside. Cancelling
            // re-registers this listener on the focus view so the button works again.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    viewHelper.id(R.id.focus).clicked(CircleHeadPortraitBinder.this);
                }
            });
            switch (v.getId()) {
                case R.id.focus:
                    //关注
                    viewHelper.id(R.id.focus).clicked(null);
                    LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("uid", loginState.get_id());
                        json.put("utk", loginState.getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // isFollowing picks the request. When false it posts a follow to
                    // interests/<uid>. When true it posts a cancel to the URL built from the
                    // ":uid" template.
                    if (!isFollowing) {
                        String url = APIParams.COMMUNITY_MAIN + "community/user/interests/" + postInfo.getUid();
                        // progress(dialog) links the progress dialog to this request.
                        viewHelper.progress(dialog).ajax(url, CircleUtils.buildAuthMap(), JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                            @Override
                            public void callback(String str, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                                super.callback(str, jsonObject, error);
                                viewHelper.id(R.id.focus).clicked(CircleHeadPortraitBinder.this);
                                if (jsonObject != null) {
                                    try {
                                        // Only a reply whose "status" is "ok" restyles the button,
                                        // logs the onAddFocusEvent analytics event and sets
                                        // isFollowing. A null reply, a missing status or another
                                        // status leaves the state as it was.
                                        if (jsonObject.getString("status").equals("ok")) {
                                            TextView button = (TextView) v;
                                            button.setText("已关注");
                                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nike, 0, 0, 0);
                                            button.setBackgroundResource(R.drawable.white_stoke_bg);
                                            MobclickAgent.onEvent(viewHelper.getContext(), "onAddFocusEvent");
                                            isFollowing = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        String url = CircleUtils.replaceByRegex(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid/cancel", ":uid", postInfo.getUid());
                        //取消关注
                        viewHelper.progress(dialog).ajax(url, CircleUtils.buildAuthMap(), JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                            @Override
                            public void callback(String str, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                                super.callback(str, jsonObject, error);
                                viewHelper.id(R.id.focus).clicked(CircleHeadPortraitBinder.this);
                                if (jsonObject != null) {
                                    try {
                                        // A successful cancel returns the button to the same
                                        // not-followed styling that loadRelationCount uses.
                                        if (jsonObject.getString("status").equals("ok")) {
                                            TextView button = (TextView) v;
                                            button.setText("");
                                            button.setCompoundDrawables(null, null, null, null);
                                            button.setBackgroundResource(R.drawable.to_focus);
                                            isFollowing = false;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }
}
