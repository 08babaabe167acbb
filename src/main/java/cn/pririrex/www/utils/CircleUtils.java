/*
 * Static helpers for the community screens, with no state of their own: they build coloured spans
 * and short labels, assemble login parameters, open dialogs and a popup menu, start activities,
 * and bind or update list-item views through AQuery. Every auth helper (buildRequestParams,
 * buildLoginJson, buildAuthMap, buildCookieString, getUid, getToken, getVId) reads the current
 * login state from the LoginManager singleton at call time. The support and attention methods send
 * network calls whose callbacks change the same AQuery views they were bound to. The three dialog
 * methods inflate the same view_dialog layout and look up its title, message and two button ids.
 */
package cn.pririrex.www.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.pririrex.www.activities.BasketBallBetListActivity;
import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.DaletouActivity;
import cn.pririrex.www.activities.FC3DLotterySelectActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.Pl3LotterySelectActivity;
import cn.pririrex.www.activities.SSQActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.activities.SoccerBetListActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.holders.PostItemHolder;
import cn.pririrex.www.holders.RxBus;

import com.app.vipc.R;
import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CircleUtils {

    /**
     * Appends the change in brackets to orig and colours only that bracketed suffix, from
     * orig.length() to the end: red when scale is above zero, green when below. When isHomepage is
     * set, the number is cut from its string form: 3.0f gives "3.0", then "3", so the result is
     * "orig(+3)"; -2.0f gives "-2.0", then "-2", so "orig(-2)". Otherwise the full float is shown,
     * as in "(+1.5)". A zero scale, or NaN, fails both tests, so the plain orig is returned with
     * no suffix and no colour.
     */
    public static SpannableString buildChangeSpan(Context context, String orig, float scale, boolean isHomepage) {
        StringBuilder sb = new StringBuilder()
                .append(orig)
                .append(scale > 0 ? "(+" + (isHomepage ? ("" + scale).substring(0, 1) : scale) + ")" : "(" + (isHomepage ? ("" + scale).substring(0, 2) : scale) + ")");
        SpannableString changeSpan = new SpannableString(sb.toString());
        if (scale > 0) {
            changeSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textNewRed)),
                    orig.length(), sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (scale < 0) {
            changeSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.backgroundGreen)),
                    orig.length(), sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            changeSpan = new SpannableString(orig);
        }
        return changeSpan;
    }

    /**
     * With highlight, the whole text takes the planChecked colour. Without it, only the text from
     * forbiddenLength to the end is greyed, and the prefix keeps its default colour.
     * forbiddenLength must lie between 0 and text.length(), or setSpan throws
     * IndexOutOfBoundsException.
     */
    public static SpannableString highlightText(String text, Context context, boolean highlight, int forbiddenLength) {
        SpannableString spannableString = new SpannableString(text);
        if (highlight) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.planChecked)),
                    0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGreyFour)),
                    forbiddenLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Codes 1 to 5 map to string resources; any other code, including 0 or a negative number,
     * gives an empty title rather than an error.
     */
    public static String getCategoryTitle(int category, Context context) {
        switch (category) {
            case 1:
                return context.getString(R.string.beauty);
            case 2:
                return context.getString(R.string.soccer);
            case 3:
                return context.getString(R.string.basketball);
            case 4:
                return context.getString(R.string.lottery);
            case 5:
                return context.getString(R.string.gossip);
            default:
                return "";
        }
    }

    /**
     * Keeps characters 5 through 15, so a "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd HH:mm". Null
     * gives an empty string, but a non-null value shorter than 16 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String formatShortDate(String publishTime) {
        return publishTime != null ? publishTime.substring(5, 16) : "";
    }

    /**
     * Compiles the pattern on every call. If any argument is null, the result is an empty string,
     * not raw. Because Matcher.replaceAll is used, "$" and "\" in replace are read as group
     * references or escapes. The attention calls use this to put a user id in place of ":uid".
     */
    public static String replaceByRegex(String raw, String regex, String replace) {
        if (raw != null && regex != null && replace != null) {
            Pattern pattern = Pattern.compile(regex);// 模式
            Matcher m = pattern.matcher(raw);// 获取 matcher 对象
            return m.replaceAll(replace);
        } else {
            return "";
        }
    }

    /**
     * uid and utk are added only while logged in, but vid and the device id are always present, so
     * a logged-out caller still gets a two-entry map.
     */
    public static Map<String, String> buildRequestParams(Context context) {
        Map<String, String> reqParams = new HashMap<>();
        if (LoginManager.getInstance().isLoggedIn()) {
            reqParams.put("uid", getUid());
            reqParams.put("utk", getToken());
        }
        reqParams.put("vid", getVId());
        reqParams.put("imei", AppUtils.getDeviceId(context));
        return reqParams;
    }

    /**
     * Logged-out callers get an empty JSON object. A JSONException from put is printed and
     * swallowed, so the object may be returned partly filled.
     */
    public static JSONObject buildLoginJson() {
        JSONObject params = new JSONObject();
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
            try {
                params.put("uid", loginState.get_id());
                params.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Dims the screen behind the dialog to 0.8 and makes the dialog 0.95 opaque. The positive
     * button opens LoginActivity and then dismisses; the negative button only dismisses, so the
     * current screen stays as it was.
     */
    public static void showLoginDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btPositiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button btNegativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);

        tvTitle.setText("登陆");
        tvMessage.setText("登陆可以查看更多精彩内容哦");
        btPositiveButton.setText("登陆");
        btNegativeButton.setText("继续");
        btPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                dialog.dismiss();
            }
        });

        btNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The popup is focusable and full width. Its grid lists six lottery entries, and its two inner
     * panels are cross-faded by the plan and back buttons.
     */
    public static void showPlanPopup(final Activity activity, int selectButtonLayout) {
        RelativeLayout popWrapper = (RelativeLayout) View.inflate(activity, R.layout.view_plan_popup_window, null);


        // 根据显示内容设定高度
        final PopupWindow popup = new PopupWindow(popWrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设定进入退出动画
        popup.setAnimationStyle(R.style.popwin_anim_style);


        // Each grid cell is a map whose "Image" and "Text" keys must match the from-array given to
        // SimpleAdapter below.
        List<Map<String, Object>> dataList = new ArrayList<>();
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.jczq);
        imageList.add(R.drawable.ssq);
        imageList.add(R.drawable.dlt);
        imageList.add(R.drawable.fc3d);
        imageList.add(R.drawable.pl3);
        imageList.add(R.drawable.jclq);

        // Labels pair with imageList by index and must stay in the same order and count; the loop
        // runs over imageList's size, so a shorter label list would throw.
        List<String> labelList = new ArrayList<>();
        labelList.add(activity.getString(R.string.SoccerLottery));
        labelList.add(activity.getString(R.string.ssq));
        labelList.add(activity.getString(R.string.dlt));
        labelList.add(activity.getString(R.string.fc3d));
        labelList.add(activity.getString(R.string.pl3));
        labelList.add(activity.getString(R.string.basketball));

        for (int i = 0; i < imageList.size(); i++) {                     // 放入列表项集合中
            Map<String, Object> map = new HashMap<>();
            map.put("Image", imageList.get(i)); // 放入图片
            map.put("Text", labelList.get(i));  // 放入文字
            dataList.add(map);
        }

        GridView gridView;
        gridView = (GridView) popWrapper.findViewById(R.id.plan_popup_grid_view);
        gridView.setAdapter(new SimpleAdapter(activity, dataList, R.layout.view_plan_popup_gird_item,
                new String[]{"Image", "Text"}, new int[]{R.id.plan_popup_grid_image, R.id.plan_popup_grid_text}
        ));

        // The grid position picks the activity in the same order as the lists above: 0 soccer, 1
        // ssq, 2 dlt, 3 fc3d, 4 pl3, 5 basketball. The popup is dismissed before any activity
        // starts, and only position 0 also logs an analytics event.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(activity, "onBetListClicked");
                        activity.startActivity(new Intent(activity, SoccerBetListActivity.class));
                        break;
                    case 1:
                        activity.startActivity(new Intent(activity, SSQActivity.class));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, DaletouActivity.class));
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, FC3DLotterySelectActivity.class));
                        break;
                    case 4:
                        activity.startActivity(new Intent(activity, Pl3LotterySelectActivity.class));
                        break;
                    case 5:
                        activity.startActivity(new Intent(activity, BasketBallBetListActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        // The view with id selectButtonLayout only supplies the window to attach to. The popup
        // sits at the bottom of the screen, raised by the navigation bar height so it stays above
        // that bar.
        popup.showAtLocation((View) activity.findViewById(selectButtonLayout), Gravity.BOTTOM, 0, AppUtils.getNavigationBarHeight(activity));


        final TextView planButton = (TextView) popWrapper.findViewById(R.id.plan_button);

        final View planSelectRoot = popWrapper.findViewById(R.id.plan_select_root);
        final View circleSelectRoot = popWrapper.findViewById(R.id.circle_select_root);
        final View back = popWrapper.findViewById(R.id.back);
        final View close = popWrapper.findViewById(R.id.close);
        // anim1 and anim2 fade the plan panel in over 300 ms and out over 200 ms; anim3 and anim4
        // animate the circle panel's alpha the same way.
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(planSelectRoot, "alpha", 0f, 1f);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(planSelectRoot, "alpha", 1f, 0f);
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(circleSelectRoot, "alpha", 0f, 1f);
        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(circleSelectRoot, "alpha", 1f, 0f);
        anim1.setDuration(300);
        anim2.setDuration(200);
        anim3.setDuration(300);
        anim4.setDuration(200);
        // Setting the plan panel GONE after the fade-out keeps the invisible panel from taking
        // touches or space.
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                planSelectRoot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The plan panel is made visible at the start of the fade-in, so the alpha change can be
        // seen at all.
        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                planSelectRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                planSelectRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The back and close buttons slide 150 px to the left and to the right over 350 ms, while
        // back fades in from transparent.
        final ObjectAnimator backOut = ObjectAnimator.ofFloat(back, "translationX", 0, -150);
        final ObjectAnimator backIn = ObjectAnimator.ofFloat(back, "alpha", 0, 1); //淡入
        final ObjectAnimator closeAnim = ObjectAnimator.ofFloat(close, "translationX", 0, 150); //向右移150
        closeAnim.setDuration(350);
        backOut.setDuration(350);
        backIn.setDuration(350);
        backIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                back.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Opening the plan panel runs the fade-ins together with the slides. The back handler
        // reverses the same three animators, so both buttons return to where they began.
        planButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim1.start();
                anim3.start();
                closeAnim.start();
                backOut.start();
                backIn.start();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim2.start();
                anim4.start();
                closeAnim.reverse();
                backOut.reverse();
                backIn.reverse();
            }
        });
        // Closing needs no animation reset, because each call builds fresh views and animators.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        View messageButton = popWrapper.findViewById(R.id.ChatButton);
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                activity.startActivity(new Intent(activity, SendCircleChatActivity.class));
            }
        });
    }

    /**
     * Builds a minimal post item holding only uid, avatar and nickname, and passes it under the
     * same "post_item_info" key used by the other homepage launchers. Unlike openUserHomepage, it
     * does not send the signed-in user to PersonalActivity.
     */
    public static void openChartsHomepage(ChartsInfo.ChartsUnit unit, Context context) {
        CirclePostItemInfo info = new CirclePostItemInfo();
        info.setUid(unit.getUid());
        info.setAvatar(unit.getAvatar());
        info.setNickName(unit.getNickname());
        Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Rates are fractions, and a negative rate means there is no data, shown as "--". For example,
     * 0.6253 becomes 62.53 and is shown as "62.5%". String.format uses the default locale, so the
     * decimal separator follows the device.
     */
    public static void showWinRates(ChartsInfo.ChartsUnit chartsUnit, AQuery holder) {
        if (chartsUnit.getjRate() < 0) {
            holder.id(R.id.winsText1).text("--");
        } else {
            String s = String.format("%.1f", chartsUnit.getjRate() * 100);
            holder.id(R.id.winsText1).text(s + "%");
        }
        if (chartsUnit.getsRate() < 0) {
            holder.id(R.id.winsText3).text("--");
        } else {
            String s = String.format("%.1f", chartsUnit.getsRate() * 100);
            holder.id(R.id.winsText3).text(s + "%");
        }
    }

    /**
     * The cast to LoginState runs only after isLoggedIn succeeds, thanks to short-circuit
     * evaluation. The signed-in user's own post opens PersonalActivity, and anyone else's opens
     * the other-user homepage with the item attached.
     */
    public static void openUserHomepage(CirclePostItemInfo mData, Context context) {
        if (LoginManager.getInstance().isLoggedIn() && ((LoginState) LoginManager.getInstance().getLoginState()).get_id().equals(mData.getUid())) {
            context.startActivity(new Intent(context, PersonalActivity.class));
        } else {
            Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("post_item_info", mData);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * A post that is not yet supported but can be shows a grey count with a clickable icon; any
     * other post shows the selected look with no listener. Clearing the listener matters when a
     * view was earlier bound to a supportable item.
     */
    public static void bindSupportButton(final CirclePostItemInfo mData, final AQuery holder) {
        /** 支持按钮 **/
        if (!mData.isSupport() && mData.isCanWonderful()) {
            holder.id(R.id.Support).textColor(holder.getContext().getResources().getColor(R.color.textGrey));
            holder.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support, 0, 0, 0);
            holder.id(R.id.Support).text(mData.getWonderful() + "").clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out tap only opens the login screen, so the listener stays and the
                    // tap can be repeated after login.
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));
                    } else {
                        holder.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support_selected, 0, 0, 0);
                        // The view updates at once, before the server replies: a count of 7 gives
                        // 7 + 1 = 8 first, then + "" gives "8", not "71". The model is then set to
                        // 8, the request is sent, and the listener is removed so one tap counts
                        // once.
                        holder.id(R.id.Support).textColor(holder.getContext().getResources().getColor(R.color.textBlue)).text(mData.getWonderful() + 1 + "");
                        mData.setIsSupport(true);
                        mData.setWonderful(mData.getWonderful() + 1);
                        sendWonderfulRequest(holder, mData);
                        v.setOnClickListener(null);
                    }
                }
            });
        } else {
            holder.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support_selected, 0, 0, 0);
            holder.id(R.id.Support).textColor(holder.getContext().getResources().getColor(R.color.textBlue));
            holder.id(R.id.Support).text(mData.getWonderful() + "").clicked(null);
        }
    }

    /**
     * Only nullness of balls is tested: any non-null value shows the losing blue ball, and null
     * shows the normal one.
     */
    public static void setBlueBallBackground(CircleSolutionPostItemInfo.SsqAndDltInfo.Balls balls, View ball) {
        if (balls != null)
            ball.setBackgroundResource(R.drawable.blue_ball_lose);
        else
            ball.setBackgroundResource(R.drawable.circle_blue_ball);
    }

    /**
     * 设置主客队伍的VS标签
     */
    public static void setVsLabel(AQuery holder, int id) {
        // Always writes a grey "VS", and paints the view with the given id red.
        holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textGreyFour)).text("VS");
        holder.id(id).backgroundColor(holder.getContext().getResources().getColor(R.color.textRedTwo));
    }

    /**
     * A matching choice gets the win background and any other gets grey. contrast must not be
     * null, since equals is called on it.
     */
    public static void updateMatchColor(AQuery holder, int matchId, String contrast, String myChoice) {
        if (contrast.equals(myChoice)) {
            setWinBackground(holder, matchId);
        } else {
            holder.id(matchId).backgroundColor(holder.getContext().getResources().getColor(R.color.GreyBg));
        }
    }

    /**
     * Calls APIParams.COMMUNITY_MAIN + "community/posts/<id>/wonderful" with the auth map as its
     * parameters. Only a status code of 200 logs the analytics event; a failure is silent and
     * leaves the count already shown by bindSupportButton.
     */
    public static void sendWonderfulRequest(final AQuery holder, CirclePostItemInfo mData) {
        holder.ajax(APIParams.COMMUNITY_MAIN + "community/posts/" + mData.get_id() + "/wonderful", CircleUtils.buildAuthMap(), JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, jsonObject, error);
                if (error.getCode() == 200) {
                    MobclickAgent.onEvent(holder.getContext(), "onCircleSupportClicked");
                }
            }
        });
    }

    /**
     * Puts the id into the ":uid" slot of the cancel path. Only a JSON reply whose "status" is
     * "ok" resets the attention button to its unfocused selector with no text. A null reply is
     * ignored, and a missing "status" key is caught and printed.
     */
    public static void cancelAttention(final AQuery holder, String id) {
        holder.ajax(CircleUtils.replaceByRegex(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid/cancel", ":uid", id),
                CircleUtils.buildAuthMap(),
                JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                        super.callback(url, jsonObject, error);
                        if (jsonObject != null) {
                            try {
                                if (jsonObject.getString("status").equals("ok")) {
                                    holder.id(R.id.my_attention_button).background(R.drawable.selector_focus_button).text((Spanned) null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Uses the same path as cancelAttention without "/cancel". On "ok", checked picks the unfocus
     * selector and unchecked picks already_focused, and a single space replaces the text in both
     * cases.
     */
    public static void setAttention(final AQuery holder, String id, final boolean checked) {
        holder.ajax(CircleUtils.replaceByRegex(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid", ":uid", id),
                CircleUtils.buildAuthMap(),
                JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject jsonObject, com.androidquery.callback.AjaxStatus error) {
                        super.callback(url, jsonObject, error);
                        if (jsonObject != null) {
                            try {
                                if (jsonObject.getString("status").equals("ok")) {
                                    if (checked) {
                                        holder.id(R.id.my_attention_button).background(R.drawable.selector_unfocus_button).text(" ");
                                    } else {
                                        holder.id(R.id.my_attention_button).background(R.drawable.already_focused).text(" ");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * id and values are paired by index, so values must be at least as long as id. !(v > 0) greys
     * zero, negative and NaN values alike.
     */
    public static void greyOutZeroRates(AQuery holder, int[] id, double[] values) {
        for (int i = 0; i < id.length; i++) {
            if (!(values[i] > 0)) {
                holder.id(id[i]).backgroundColor(holder.getContext().getResources().getColor(R.color.textGrey3))
                        .textColor(holder.getContext().getResources().getColor(R.color.textGreyFour));
            }
        }
    }

    /**
     * Dialog styling matches showLoginDialog, but the texts come from the caller. The positive
     * button deletes item on the server.
     */
    public static void showDeleteDialog(final String title, final String message, String positiveText, String negativeText, final Activity activity, final CircleBasePostItemInfo item) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btPositiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button btNegativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btPositiveButton.setText(positiveText);
        btNegativeButton.setText(negativeText);
        btPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable<CircleRequestInfo> deleteRequest;
                // Type 1 is deleted as a chat; every other type, including unknown ones, goes to
                // deleteSolution.
                switch (item.getType()) {
                    case 1:
                        deleteRequest = VipcApiFactory.getCommunityProviders().deleteChat(item.get_id());
                        break;
                    default:
                        deleteRequest = VipcApiFactory.getCommunityProviders().deleteSolution(item.get_id());
                        break;
                }
                // The request runs on the io scheduler and reports on the main thread, so the
                // handlers below may touch views and finish the activity.
                deleteRequest.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new rx.Subscriber<CircleRequestInfo>() {
                            @Override
                            public void onCompleted() {
                                // On success, the deleted item is posted on RxBus wrapped in a
                                // PostItemHolder so that subscribers can react, and then the
                                // current activity closes.
                                PostItemHolder holder = new PostItemHolder(item);
                                RxBus.getInstance().post(holder);
                                activity.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // HTTP errors show the server's own message through showHttpError;
                                // anything else shows a generic failure toast.
                                if (e instanceof HttpException) {
                                    showHttpError(e);
                                } else {
                                    cn.trinea.android.common.util.ToastUtils.show(activity, "删除失败");
                                }
                            }

                            @Override
                            public void onNext(CircleRequestInfo circleRequestInfo) {
                            }
                        });
                // The dialog closes straight after subscribing, without waiting for the delete to
                // finish.
                dialog.dismiss();
            }
        });

        btNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Positive: if target is set, starts it with the saved "circle_type" preference (0 when none
     * is saved) and a send type of 1. Then, in every case, it sets RESULT_FIRST_USER and finishes
     * the current activity. Negative only dismisses.
     */
    public static void showConfirmDialog(String title, String message, String positiveText, String negativeText, final Activity activity, final Class target) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btPositiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button btNegativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btPositiveButton.setText(positiveText);
        btNegativeButton.setText(negativeText);
        btPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (target != null) {
                    Intent intent = new Intent(activity, target);
                    int type = cn.trinea.android.common.util.PreferencesUtils.getInt(activity, "circle_type", 0);
                    intent.putExtra("circle_type", type);
                    intent.putExtra("send_circle_activity_type", 1);
                    // A request code of -1 is negative, so Android delivers no result back for
                    // this launch.
                    activity.startActivityForResult(intent, -1);
                }
                activity.setResult(Activity.RESULT_FIRST_USER);
                activity.finish();
            }
        });

        btNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reads the error body once, parses it as JSON, and toasts its "message" with the application
     * context, so the toast works even after the activity is finished. A null body, text that is
     * not JSON or a missing key is caught and printed. Other throwables are ignored.
     */
    public static void showHttpError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                String errorMessage = exception.response().errorBody().string();
                JSONObject object = new JSONObject(errorMessage);
                String message = object.getString("message");
                cn.trinea.android.common.util.ToastUtils.show(MyApplication.appContext, message);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Empty when logged out; otherwise holds uid and utk. The ajax helpers above send it as their
     * request parameters.
     */
    public static ArrayMap<String, String> buildAuthMap() {
        ArrayMap<String, String> authMap = new ArrayMap<>();
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginState state = (LoginState) LoginManager.getInstance().getLoginState();
            authMap.put("uid", state.get_id());
            authMap.put("utk", state.getToken());
        }
        return authMap;
    }

    /**
     * Always opens the other-user homepage, with no check for the signed-in user.
     */
    public static void openHomepage(CirclePostItemInfo item, Context context) {
        Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same rule as setBlueBallBackground: a non-null balls value means a losing red ball.
     */
    public static void setRedBallBackground(CircleSolutionPostItemInfo.SsqAndDltInfo.Balls balls, View ball) {
        if (balls != null)
            ball.setBackgroundResource(R.drawable.red_ball_lose);
        else
            ball.setBackgroundResource(R.drawable.circle_red_ball);
    }

    public static void setWinBackground(AQuery holder, int id) {
        holder.id(id).background(R.drawable.win_bg);
    }

    /**
     * instanceof is false for null, so a missing login state or another VideoBase type gives null
     * instead of throwing.
     */
    public static String getUid() {
        VideoBase mLoginProvider = LoginManager.getInstance().getLoginState();
        if (mLoginProvider instanceof LoginState) {
            LoginState mLoginState = (LoginState) mLoginProvider;
            return mLoginState.get_id();
        }
        return null;
    }

    public static String getToken() {
        VideoBase provider = LoginManager.getInstance().getLoginState();
        if (provider instanceof LoginState) {
            return ((LoginState) provider).getToken();
        }
        return null;
    }

    /**
     * No type check is made, so this works for any VideoBase login state, but it dereferences the
     * state directly.
     */
    public static String getVId() {
        return LoginManager.getInstance().getLoginState().getVId();
    }

    /**
     * The leading ";" lets the result be appended to an existing cookie string; for example,
     * ";uid=A;utk=B;vid=C;imei=D;" when logged in. A null uid or token is concatenated as the text
     * "null".
     */
    public static String buildCookieString() {
        if (LoginManager.getInstance().isLoggedIn()) {
            return ";"
                    + "uid=" + CircleUtils.getUid() + ";"
                    + "utk=" + CircleUtils.getToken() + ";"
                    + "vid=" + CircleUtils.getVId() + ";"
                    + "imei=" + AppUtils.getDeviceId(MyApplication.appContext) + ";";
        } else {
            // Logged out, only vid and the device id are sent, as ";vid=C;imei=D;".
            return ";"
                    + "vid=" + CircleUtils.getVId() + ";"
                    + "imei=" + AppUtils.getDeviceId(MyApplication.appContext) + ";";
        }
    }
}
