package cn.pririrex.www.shell;

import android.app.Activity;
import android.view.View;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;

import com.astuetz.PagerSlidingTabStrip;

/** Starts the app as a user does: MainActivity, its splash closing itself, the bottom tabs set up. */
abstract class ShellTestBase extends AppTestBase {

    static MainActivity start() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close itself", splash::isFinishing);
        waitUntil("the bottom tabs", () -> main.getSupportActionBar().getCustomView() instanceof PagerSlidingTabStrip
                && main.getSupportFragmentManager().findFragmentByTag("CircleMainFragment") != null
                && main.findViewById(com.app.vipc.R.id.mask) != null);
        return main;
    }

    static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle(300);
    }

    /** The view of a shown action-bar menu item, or null when the item is hidden. */
    static View menuItem(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
