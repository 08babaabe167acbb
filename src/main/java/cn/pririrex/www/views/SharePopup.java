package cn.pririrex.www.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.pririrex.www.entities.ShareViewInfo;

import com.app.vipc.R;

/**
 * Share panel that slides up from the bottom of a web page. Sharing goes through the system share
 * sheet (nothing is sent by the app itself). An article shares its own title, summary and link;
 * any other page shares the title and address of the page open in the web view.
 */
public class SharePopup implements View.OnClickListener {

    private Activity activity;
    private boolean isArticle;
    private WebView webView;
    private ShareViewInfo shareInfo;
    private PopupWindow popupWindow;

    public SharePopup(Activity activity, boolean isArticle, WebView webView) {
        this.activity = activity;
        this.isArticle = isArticle;
        this.webView = webView;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        contentView.findViewById(R.id.shareSystem).setOnClickListener(this);
        contentView.findViewById(R.id.shareCancel).setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // a background lets a touch outside the panel close it
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    public void setShareInfo(ShareViewInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Shows the panel at the bottom of the window holding the view with this id.
     */
    public void show(int parentId) {
        View parent = activity.findViewById(parentId);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareSystem:
                share();
                break;
        }
        popupWindow.dismiss();
    }

    private void share() {
        String title = isArticle ? shareInfo.getmTitle() : webView.getTitle();
        String url = isArticle ? shareInfo.getPutUrl() : webView.getUrl();
        String text = isArticle ? title + "\n" + shareInfo.getmDescription() + "\n" + url : title + "\n" + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
