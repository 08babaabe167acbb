/*
 * Starts the boot pager, checks it has three pages and that the button hidden on the first page is
 * shown on the last after swiping there, then clicks it. The click must start MainActivity, finish
 * the boot page and store VERSION_CODE as 1 in the shared preferences, read with 0 as the default
 * when the key is absent.
 */
package cn.pririrex.www.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.pririrex.www.activities.BootPageActivity;
import cn.pririrex.www.activities.MainActivity;

import com.app.vipc.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;

public class BootPageTest extends ShellTestBase {

    @Test
    public void swipingToTheLastPageOffersTheButtonThatOpensMain() {
        BootPageActivity boot = launch(BootPageActivity.class);
        JazzyViewPager pager = (JazzyViewPager) boot.findViewById(R.id.bootViewPager);
        settle(100);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.findViewFromObject(0).findViewById(R.id.bootPagerButton).getVisibility());
        // A page's own view tree holds no bootViewPager, so pages are not nested copies of the
        // pager layout.
        assertNull("a page holds no pager of its own", pager.findViewFromObject(0).findViewById(R.id.bootViewPager));
        // Smooth-scrolls one page at a time, with a settle after each, so the last page is laid
        // out before its button is checked.
        pager.setCurrentItem(1, true);
        settle(500);
        pager.setCurrentItem(2, true);
        settle(500);
        View enter = pager.findViewFromObject(2).findViewById(R.id.bootPagerButton);
        assertTrue(enter.isShown());

        enter.performClick();
        Activity next = launchNextStarted();
        assertTrue(next instanceof MainActivity);
        assertTrue(boot.isFinishing());
        assertEquals(1, boot.getSharedPreferences("sharedPreferencesName", Context.MODE_PRIVATE).getInt("VERSION_CODE", 0));
    }
}
