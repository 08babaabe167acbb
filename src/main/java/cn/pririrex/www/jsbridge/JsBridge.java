/*
 * Turns one JSON message from a web page into an app action. The message is given to the
 * constructor but handled only when start is called. At that point the message's action and type
 * are read, item0 is taken from its arguments object, and the action picks the path: page goes to
 * navigate, which opens a screen; put goes to putValue, which stores a field; get goes to
 * handleGet, which stores the value as extra. The getters then report whatever earlier messages
 * set.
 */
package cn.pririrex.www.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private String json = null;
    private Context context = null;
    private String topicId = null;
    private String articleId = null;
    private int commentCount;
    private String action = null;
    private String type = null;
    private String articleTitle = null;
    private String articleAbout = null;
    private String url;
    private String extra;
    private WebView webView;
    private int openMode; // 0 opens the in-app browser, otherwise loads in this webview

    public JsBridge(String json, Context context, WebView webView,
            int openMode) {
        this.json = json;
        this.context = context;
        this.webView = webView;
        this.openMode = openMode;
    }

    /**
     * Maps a put key onto a field: title and articleTitle both set articleTitle, about and
     * articleAbout both set articleAbout, and unknown keys are ignored. For commentCount, a
     * non-numeric or empty value throws NumberFormatException; parseAndDispatch does not catch it,
     * so it reaches whoever called start.
     */
    private void putValue(String key, String value) {
        switch (key) {
        case "articleId":
            articleId = value;
            break;

        case "topicId":
            topicId = value;
            break;

        case "commentCount":
            commentCount = Integer.parseInt(value);
            break;

        case "articleTitle":
            articleTitle = value;
            break;

        case "articleAbout":
            articleAbout = value;
            break;

        case "url":
            url = value;
            break;

        case "title":
            articleTitle = value;
            break;

        case "about":
            articleAbout = value;
            break;

        default:
            break;
        }
    }

    /**
     * The key is ignored, and the item0 value becomes extra as it is.
     */
    private void handleGet(String key, String value) {
        setExtra(value);
    }

    /**
     * Malformed JSON raises JSONException, which is only printed, so nothing is dispatched and no
     * field changes. action and type are stored before dispatch, so the getters reflect the
     * message even when its action matches no branch. The comparisons are case-sensitive, so an
     * action of Page does nothing.
     */
    private void parseAndDispatch() {
        try {
            JSONObject json = new JSONObject(this.json);
            String action = cn.trinea.android.common.util.JSONUtils.getString(json, "action", "");
            String type = cn.trinea.android.common.util.JSONUtils.getString(json, "type", "");

            JSONObject arguments = cn.trinea.android.common.util.JSONUtils.getJSONObject(json, "arguments", (JSONObject) null);
            this.action = action;
            this.type = type;
            // The defaults mean a missing action, type or item0 reads as an empty string, so
            // parseAndDispatch never passes null to navigate or putValue.
            String item0 = cn.trinea.android.common.util.JSONUtils.getString(arguments, "item0", "");
            if (action.equals("page")) {
                navigate(type, item0);
            } else if (action.equals("put")) {
                putValue(type, item0);
            } else if (action.equals("get")) {
                handleGet(type, item0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        parseAndDispatch();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * method is the message type and value is item0; a type with no case does nothing. The bundle
     * bd is shared by the branches that use it, and sites and results replace it with a fresh one
     * first. Calling this directly with a null method throws NullPointerException from the switch.
     */
    public void navigate(String method, String value) {
        Intent intent;
        Bundle bd = new Bundle();
        switch (method) {
        case "lives":
            // Only these two exact values open the live screen; jclq also passes defaultLive 1,
            // and any other value does nothing.
            if ("jczq".equals(value)) {
                intent = new Intent(context, MatchLiveActivity.class);
                context.startActivity(intent);
            } else if ("jclq".equals(value)) {
                intent = new Intent(context, MatchLiveActivity.class).
                        putExtra("defaultLive", 1);
                context.startActivity(intent);
            }
            break;

        case "browser":
            if (openMode == 0) {
                bd.putString("webview_params",
                        value);
                context.startActivity(new Intent(
                        context, BrowserWebviewActivity.class)
                        .putExtras(bd));
            } else if (isWebUrl(value)) {
                webView.loadUrl(value);
            }
            break;

        case "article":
            // Records the value as url before opening the article screen, so getUrl returns it
            // afterwards.
            setUrl(value);
            bd.putString("webview_params",
                    value);
            context.startActivity(new Intent(
                    context, ArticleWebviewActivity.class)
                    .putExtras(bd));
            break;

        case "site":
            Intent sitenav = new Intent(
                    context, DetailMainActivity.class);
            sitenav.putExtra("channel_id", value);
            // site and game open the same screen for the channel and differ only in page_index: 1
            // here, 0 for game.
            sitenav.putExtra("page_index", 1);
            context.startActivity(sitenav);
            break;

        case "game":
            Intent gamenav = new Intent(
                    context, DetailMainActivity.class);
            gamenav.putExtra("channel_id", value);
            gamenav.putExtra("page_index", 0);
            context.startActivity(gamenav);
            break;

        case "sites":
            intent = new Intent(context, DiscoveryActivity.class);
            bd = new Bundle();
            // sites passes game set to false, while games passes no extras at all.
            bd.putBoolean("game", false);
            intent.putExtras(bd);
            context.startActivity(intent);
            break;

        case "games":
            context.startActivity(new Intent(context,
                    DiscoveryActivity.class));
            break;

        case "suggest":
            context.startActivity(
                    new Intent(context, FeedBackActivity.class));
            break;

        case "results":
            Intent intentResult =
                    new Intent(context,
                            ResultLobbyActivity.class);
            bd = new Bundle();
            context.startActivity(intentResult.putExtras(bd));
            break;

        case "user":
            Intent mineIntent =
                    new Intent(context,
                            PersonalActivity.class);
            context.startActivity(mineIntent);
            break;

        case "community":
            Intent group =
                    new Intent(context, CircleActivity.class);
            context.startActivity(group);
            break;

        case "column":
            // Builds a minimal column record holding only a fixed part label and the id taken from
            // value.
            OriginalArticleInfo original = new OriginalArticleInfo();
            original.setPart("原创栏目");
            original.set_id(value);
            context.startActivity(new Intent(context, PictureColumnActivity.class)
                    .putExtra("OriginalArticleInfo", original));
            break;

        case "login":
            // login and signup differ only in this flag, false here and true for signup, and both
            // pass value as reg_params.
            bd.putBoolean(
                    "toast_weclcome_reg", false);
            bd.putString("reg_params", value);
            context.startActivity(new Intent(context, LoginActivity.class)
                    .putExtras(bd));
            break;

        case "signup":
            bd.putBoolean(
                    "toast_weclcome_reg", true);
            bd.putString("reg_params", value);
            context.startActivity(new Intent(context, LoginActivity.class)
                    .putExtras(bd));
            break;

        default:
            break;
        }
    }

    /**
     * A null value, or one whose trimmed form has no scheme, such as a relative path, yields
     * false; the scheme check ignores case.
     */
    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public String getTopicId() {
        return topicId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleAbout() {
        return articleAbout;
    }

    public String getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }
}
