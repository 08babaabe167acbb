/*
 * Full-screen pager over the image URLs passed in the intent, with a dot indicator. It opens at
 * the "index" extra, and a single tap on an image closes it.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.pririrex.www.views.AlbumViewPager;
import cn.pririrex.www.views.MatrixImageView;

import com.app.vipc.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ImageBrowserActivity extends Activity {
    private CirclePageIndicator indicator;
    private AlbumViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, since requestWindowFeature must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumitem);

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        viewPager = (AlbumViewPager) findViewById(R.id.albumviewpager);

        Intent intent = getIntent();
        // index defaults to 0. It is applied after the indicator is bound and without animation,
        // so the browser opens directly on that image.
        int index = intent.getIntExtra("index", 0);
        ArrayList<String> imageUrls = intent.getStringArrayListExtra("imageUrls");
        AlbumViewPager.ViewPagerAdapter adapter = viewPager.new ViewPagerAdapter(imageUrls);
        viewPager.setAdapter(adapter);
        viewPager.setOnSingleTapListener(new MatrixImageView.OnSingleTapListener() {
            @Override
            public void onSingleTap() {
                finish();
            }
        });
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(index, false);
    }
}
