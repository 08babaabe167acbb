/*
 * Splash screen whose whole lifetime runs from onCreate through setupWelcome. It starts no other
 * screen itself and ends only by finishing, either from the delayed handler post or from a click
 * on passText. A channel check decides whether the bottom logo appears.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

import org.afinal.simplecache.ACache;

public class WelcomeActivity extends Activity implements View.OnClickListener {

    private final String preferencesName            = "sharedPreferencesName";

    private final boolean adEnabled                 = true;

    private com.androidquery.AQuery viewFinder;
    private ImageView logoView;


    /**
     * Shows the cached welcome image and closes the screen after three seconds.
     */
    private void setupWelcome () {
        DataBindingUtil.setContentView(WelcomeActivity.this, R.layout.activity_welcome);

        viewFinder = new com.androidquery.AQuery(this);

        ACache aCache = ACache.get(this);

        viewFinder.id(R.id.ivWelcomeImage).image(aCache.getAsBitmap("welcome_image_cache"));
        // The Handler is tied to the looper of the thread running onCreate, the main thread, so
        // finish runs there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WelcomeActivity.this.finish();
            }
        },3000);

        logoView = (ImageView) findViewById(R.id.ivBottomLogo);

        String channel = AppUtils.getUmengChannel(this);

        // The bottom logo is made visible only for this one Umeng channel value; for every other
        // channel it keeps whatever visibility the layout gives it.
        if (channel.equals("Vipc-MTbdzs")) {
            logoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only passText is handled; a click on it finishes the screen at once instead of waiting
        // for the timer.
        switch (v.getId()) {
            case R.id.passText:
                WelcomeActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWelcome();
    }
}
