/*
 * Gives every subclass, in onCreate, the shared status-bar and action-bar styling, an AQuery
 * client and an RxJava IO worker, and onDestroy tears the worker down. Resume and pause analytics
 * calls run on that worker instead of the main thread. A click on the custom action-bar view is
 * broadcast as an ActionBarClickEvent on RxBus. checkNetwork turns an AQuery status into a toast
 * and a boolean.
 */
package cn.pririrex.www.activities;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import cn.pririrex.www.holders.ActionBarClickEvent;
import cn.pririrex.www.holders.RxBus;

import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.umeng.analytics.MobclickAgent;

import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    protected com.readystatesoftware.systembartint.SystemBarTintManager tintManager;

    private void trackResume() {
        MobclickAgent.onResume(this);
    }

    private void trackPause() {
        MobclickAgent.onPause(this);
    }

    //set default actionbar
    protected void setupActionBar(ActionBar actionBar){
        actionBar.setCustomView(R.layout.layout_action_bar_blank);
        actionBar.setDisplayShowCustomEnabled(true);
        // Each click on the custom view posts a new ActionBarClickEvent for any subscriber.
        actionBar.getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new ActionBarClickEvent());
            }
        });
    }

    /**
     * Returns true only when result is non-null and error.getError() is null. Otherwise it shows a
     * message and returns false. The generic network error string is used when getError() is null or
     * empty.
     */
    public boolean checkNetwork(Object result, com.androidquery.callback.AjaxStatus error) {
        // error must be non-null, because it is read even when result is null. A non-empty error
        // string is parsed as JSON and its message field is shown, or an empty text when that
        // field is absent.
        if(result == null || error.getError() != null){
            cn.trinea.android.common.util.ToastUtils.show(this,error.getError() == null || error.getError().equals("") ? getString(R.string.networkError) : cn.trinea.android.common.util.JSONUtils.getString(error.getError(),"message",""));
            return false;
        }else {
            return true;
        }
    }

    /**
     * Created in onCreate, so subclasses call ajax on it only after super.onCreate.
     */
    protected com.androidquery.AQuery httpClient;
    protected rx.Scheduler.Worker ioWorker;

    /**
     * Needs an R.id.progressBar in the current layout; AQuery shows that bar for the next request
     * made through httpClient.
     */
    protected void showLoading(){
        GoogleProgressBar progressBar = (GoogleProgressBar)findViewById(R.id.progressBar);
        httpClient.progress(progressBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is set only on KitKat and later, and the tint manager then
        // paints the status area with indicatorBg at 0.9 alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.indicatorBg);
        tintManager.setStatusBarAlpha(0.9f);
        httpClient = new com.androidquery.AQuery(this);
        ioWorker = Schedulers.io().createWorker();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, and then all styling is
        // skipped.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back_btn);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.indicatorBg)));
            setupActionBar(actionBar);
            actionBar.setElevation(0.0f);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scheduled on the IO worker so the analytics call runs off the main thread; onResume does
        // the same.
        ioWorker.schedule(() -> trackPause());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ioWorker.schedule(() -> trackResume());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unsubscribe, tasks scheduled on the worker no longer run.
        ioWorker.unsubscribe();
    }
}
