/*
 * Shows a swipeable three-image introduction. From its last page it records the installed version
 * code and moves on to MainActivity. onCreate builds the list of drawable ids, wraps it in
 * BootPageAdapter and gives the adapter to the JazzyViewPager before the circle indicator is
 * attached. The adapter inflates one layout per page, registers that layout with the pager by
 * position, and later removes it through the same position lookup. Only the page whose index
 * equals the list size minus one gets the visible button and its click handler.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.vipc.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次安装程序時啟動項
 */
public class BootPageActivity extends Activity {

    // page 控件对象
    private JazzyViewPager viewPager;

    // page 控件索引器对象
    private CirclePageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects a window feature request
        // made after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_boot_page);

        viewPager = (JazzyViewPager) this.findViewById(R.id.bootViewPager);
        pageIndicator = (CirclePageIndicator) this.findViewById(R.id.bootPagerIndicator);

        // List order is page order: index 0 is the first page shown and index 2 is the last, which
        // is the page that gets the button.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.boot_page_one);
        list.add(R.drawable.boot_page_two);
        list.add(R.drawable.boot_page_three);

        BootPageAdapter adapter = new BootPageAdapter(list);
        viewPager.setAdapter(adapter);
        // The indicator reads the pager's adapter, so the adapter has to be set first.
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * page adapter
     */
    class BootPageAdapter extends PagerAdapter {

        private List<Integer> resourceIds;

        public BootPageAdapter (List<Integer> resourceIds){

            this.resourceIds = resourceIds;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Finds the page by position through the pager's map, which instantiateItem fills,
            // rather than through the object argument.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {

            return resourceIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Each page inflates its own copy of the page layout, so the lookups below find that
            // page's views only.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(BootPageActivity.this).inflate(R.layout.item_boot_page, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.bootPagerImage);
            imageView.setImageResource(resourceIds.get(position));

            // 首次启动进入主页
            if(resourceIds.size() - 1 == position) {

                // With three ids only position 2 reaches here; the button is made visible in this
                // branch alone.
                ImageView button = (ImageView) layout.findViewById(R.id.bootPagerButton);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the package lookup throws, nothing is saved and the activity stays on
                        // the last page, so the stored value and the navigation succeed or fail
                        // together.
                        try {
                            SharedPreferences prefs =
                                    getSharedPreferences("sharedPreferencesName", Context.MODE_PRIVATE);
                            int currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            // commit writes synchronously, so the value is stored before
                            // MainActivity starts.
                            prefs.edit().putInt("VERSION_CODE", currentVersion).commit();
                            startActivity(new Intent(BootPageActivity.this, MainActivity.class));
                            // finish takes the tour off the back stack, so Back from MainActivity
                            // does not return here.
                            finish();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The layout was inflated with no parent, so the full-size layout params are supplied
            // here instead.
            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Records the page under its position so destroyItem can find it; the returned layout
            // is also the key object, and isViewFromObject compares it by identity.
            viewPager.setObjectForPosition(layout, position);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
