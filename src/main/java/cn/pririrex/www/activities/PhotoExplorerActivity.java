/*
 * Lets the user page through the pending photos held in BitmapUtils, delete some, and then either
 * commit or discard the changes. onCreate copies the shared bitmap and path caches into local
 * lists, builds one full-screen ImageView per bitmap and gives them to a PageViewAdapter on the
 * ViewPager, opening at the index in the "ID" extra. Deletions edit the local lists and the page
 * list at currentPosition, which the page listener keeps up to date. The confirm button writes the
 * lists back to BitmapUtils and deletes the removed files, while the exit button leaves the shared
 * caches untouched.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pririrex.www.utils.BitmapFileSaver;
import cn.pririrex.www.utils.BitmapUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoExplorerActivity extends Activity {

    RelativeLayout rootLayout;
    public int photoCount;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    /**
     * Base names, without folder or extension, of photos removed in this session; their files are
     * deleted only once the user confirms.
     */
    public List<String> deletedNames = new ArrayList<>();
    private ArrayList<View> pageViews = null;
    private int currentPosition;

    class PageViewAdapter extends PagerAdapter {
        private ArrayList<View> views;
        private int count;

        public PageViewAdapter(ArrayList<View> views) {
            this.views = views;
            // A null list counts as empty, so getCount returns 0.
            count = (views == null) ? 0 : views.size();
        }

        public void setViews(ArrayList<View> views) {
            this.views = views;
            count = (views == null) ? 0 : views.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page on
         * notifyDataSetChanged, so removed views do not stay at old positions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1 % count));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            try {
                ((ViewPager) arg0).addView(views.get(arg1 % count), 0);
            } catch (Exception e) {

            }
            return views.get(arg1 % count);
        }
    }

    private void addPageView(Bitmap b) {
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }
        ImageView imgView = new ImageView(this);

        imgView.setBackgroundColor(0xFF000000);
        imgView.setImageBitmap(b);
        imgView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(imgView);
    }

    private PageViewAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_explorer);
        rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        rootLayout.setBackgroundColor(0x70000000);

        // The caches are copied rather than referenced, so deletions stay local until the confirm
        // button assigns these lists back.
        for (int i = 0; i < BitmapUtils.bitmapCache.size(); i++) {
            bitmaps.add(BitmapUtils.bitmapCache.get(i));
        }

        for (int i = 0; i < BitmapUtils.pathCache.size(); i++) {
            paths.add(BitmapUtils.pathCache.get(i));
        }

        // Starts from the shared pending count and drops by one per deletion.
        photoCount = BitmapUtils.pendingCount;

        ((Button) findViewById(R.id.photo_bt_exit)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((Button) findViewById(R.id.photo_bt_del)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deleting the only remaining photo empties the shared caches, removes every saved
                // file and closes at once, with no confirm step.
                if (pageViews.size() == 1) {
                    BitmapUtils.bitmapCache.clear();
                    BitmapUtils.pathCache.clear();
                    BitmapUtils.pendingCount = 0;
                    BitmapFileSaver.deleteAll();
                    finish();
                } else {
                    // Takes the text between the last slash and the last dot, e.g.
                    // "/x/y/photo3.JPEG" gives "photo3"; the confirm button later appends ".JPEG"
                    // to it.
                    String deletedName = paths.get(currentPosition).substring(paths.get(currentPosition).lastIndexOf("/") + 1, paths.get(currentPosition).lastIndexOf("."));
                    // Bitmap, path and page lists are all removed at the same index so they stay
                    // aligned with pager positions.
                    bitmaps.remove(currentPosition);
                    paths.remove(currentPosition);
                    deletedNames.add(deletedName);
                    photoCount--;
                    // Views are cleared from the pager before the adapter gets the shorter list;
                    // notifyDataSetChanged then rebuilds the pages through getItemPosition.
                    viewPager.removeAllViews();
                    pageViews.remove(currentPosition);
                    pagerAdapter.setViews(pageViews);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });

        ((Button) findViewById(R.id.photo_bt_enter)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the edited local lists to BitmapUtils and only now deletes the files of
                // removed photos.
                BitmapUtils.bitmapCache = bitmaps;
                BitmapUtils.pathCache = paths;
                BitmapUtils.pendingCount = photoCount;
                for (int i = 0; i < deletedNames.size(); i++) {
                    BitmapFileSaver.deleteFile(deletedNames.get(i) + ".JPEG");
                }
                finish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);

        for (int i = 0; i < bitmaps.size(); i++) {
            this.addPageView(bitmaps.get(i));
        }

        pagerAdapter = new PageViewAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // Opens on the page index from the "ID" extra, or the first page if it is absent.
        int i = this.getIntent().getIntExtra("ID", 0);
        viewPager.setCurrentItem(i);

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int arg0) {
            currentPosition = arg0;
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }
    };
}
