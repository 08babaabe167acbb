package cn.pririrex.www.matches;

import android.app.Activity;
import android.view.View;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;

import com.app.vipc.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchMatchesTest extends AppTestBase {
    @Test
    public void home() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("splash", splash::isFinishing);
        settle(3000);
        View root = main.getWindow().getDecorView();
        System.out.println("SCREEN>>>\n" + visibleText(root));
        View e3 = main.findViewById(R.id.entranceViewThree);
        System.out.println("E3 " + e3);
        android.content.Intent n;
        while ((n = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) System.out.println("EARLIER " + n);
        e3.performClick();
        Activity live = launchNextStarted();
        System.out.println("STARTED " + live);
        settle(3000);
        System.out.println("LIVE>>>\n" + visibleText(live.getWindow().getDecorView()));
    }
}
