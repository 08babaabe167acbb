package cn.pririrex.www.circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.*;

import com.app.vipc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchTest extends AppTestBase {
    static void dump(String tag, Activity a) {
        System.out.println("DUMP>>> " + tag + "\n" + visibleText(a.getWindow().getDecorView()) + "<<<");
    }
    static void dump(String tag, View a) {
        System.out.println("DUMP>>> " + tag + "\n" + visibleText(a) + "<<<");
    }
    static View find(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) { View v = find(((ViewGroup) root).getChildAt(i), id); if (v != null) return v; }
        return null;
    }
    @Test
    public void detail() {
        loginAs("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("splash", splash::isFinishing);
        main.findViewById(R.id.tab_03).performClick();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        pager.setCurrentItem(2);
        settle(2000);
        View page = pager.getChildAt(2);
        dump("chat", page);
        View row = find(page, R.id.circle_post_layout);
        row.performClick();
        Activity d = launchNextStarted();
        settle(2000);
        dump("detail", d);
    }
}
