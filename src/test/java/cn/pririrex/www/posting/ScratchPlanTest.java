package cn.pririrex.www.posting;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.activities.*;

import com.app.vipc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchPlanTest extends PostingTestBase {

    static void pick(GridView grid, int... positions) {
        for (int p : positions) {
            ((CheckBox) grid.getChildAt(p)).performClick();
        }
    }

    @Test
    public void ssq() {
        loginAs("13800000001", "123456");
        CircleActivity circle = launch(CircleActivity.class);
        clickMenu(circle, R.id.action_right2);
        inWindows(R.id.plan_button).performClick();
        settle(500);
        GridView games = (GridView) inWindows(R.id.plan_popup_grid_view);
        games.performItemClick(games.getChildAt(1), 1, 1);
        Activity ssq = launchNextStarted();
        waitUntil("the issue", () -> ssq.findViewById(R.id.bottomActionBar).getVisibility() == View.VISIBLE);
        settle(300);
        System.out.println("SSQ>>" + visibleText(ssq.getWindow().getDecorView()));
        ViewPager pager = ssq.findViewById(R.id.ViewPager);
        GridView red = pager.getChildAt(0).findViewById(R.id.redGrid);
        GridView blue = pager.getChildAt(0).findViewById(R.id.blueGrid);
        System.out.println("red children " + red.getChildCount() + " blue " + blue.getChildCount());
        pick(red, 0, 4, 9, 14, 19);
        ssq.findViewById(R.id.btn_ready).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        pick(red, 24);
        pick(blue, 6);
        ssq.findViewById(R.id.btn_ready).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Activity send = launchNextStarted();
        settle(300);
        System.out.println("SEND>>" + visibleText(send.getWindow().getDecorView()));
        ((EditText) send.findViewById(R.id.etComments)).setText("本期看好小号");
        clickMenu(send, R.id.action_right2);
        waitUntil("sent", send::isFinishing);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(server().collection("posts"));
    }
}
