/*
 * Walks from the number-lottery page into the skills list, on to a game's detail and its intro
 * dialog, then from a hot-spot post into the image browser. Each step takes the next started
 * activity and checks the text or state it shows.
 */
package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.NumberLotterySkillActivity;
import cn.pririrex.www.activities.SynopsisDialogActivity;
import cn.pririrex.www.fragments.HotSpotFragment;
import cn.pririrex.www.fragments.MainNumberLotteryFragment;
import cn.pririrex.www.views.AlbumViewPager;

import com.app.vipc.R;

import org.junit.Test;

/** The number-lottery skills, the image browser and a game's intro. */
public class SkillsImagesIntroTest extends HomeTestBase {

    @Test
    public void skillsIntroAndImages() {
        MainActivity main = startApp();
        homePage(main, MainNumberLotteryFragment.class).getView().findViewById(R.id.entranceViewThree).performClick();
        Activity skills = launchNextStarted();
        assertTrue(skills instanceof NumberLotterySkillActivity);
        textView(skills.getWindow().getDecorView(), "福彩3D组六玩法入门");
        textView(skills.getWindow().getDecorView(), "双色球选号技巧：冷热号搭配");

        tap(textView(skills.getWindow().getDecorView(), "双色球"));
        Activity game = launchNextStarted();
        assertTrue(game instanceof DetailMainActivity);
        // The detail loads after the screen starts, so the test waits for the 6红1蓝 rule text
        // before opening the menu.
        waitUntil("the game's detail", () -> visibleText(game.getWindow().getDecorView()).contains("6红1蓝"));
        shadowOf(game).clickMenuItem(R.id.synopsis_menu);
        Activity intro = launchNextStarted();
        assertTrue(intro instanceof SynopsisDialogActivity);
        assertEquals("双色球由中国福利彩票发行。", ((TextView) intro.findViewById(R.id.tvIntro)).getText().toString());
        // The intro for this game shows no list under its text.
        assertEquals(View.GONE, intro.findViewById(R.id.spgRecyclerView).getVisibility());
        intro.findViewById(R.id.closeDialogActivityButton).performClick();
        assertTrue(intro.isFinishing());

        View hot = homePage(main, HotSpotFragment.class).getView();
        // The post is found by its text; its row holds the image views.
        View post = row(textView(hot, "今天双色球守号第三十期，坚持就是胜利！"));
        // Tapping the post's second image opens the browser on that image: two images, current
        // index 1, since pages count from 0.
        post.findViewById(R.id.Image2).performClick();
        Activity images = launchNextStarted();
        assertTrue(images instanceof ImageBrowserActivity);
        AlbumViewPager pager = images.findViewById(R.id.albumviewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
