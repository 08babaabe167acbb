package cn.pririrex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): the data server, the web config pointing at it, MainActivity launched
 * with its splash; once settled, target/start/screen.png and screen.txt show the main screen.
 * Run with: .ci/run -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close itself", splash::isFinishing);
        settle(3000);
        View root = main.getWindow().getDecorView();
        // Robolectric's window has no system bars. The translucent status bar lays the window out
        // under the status bar, so hand it the status bar a phone has: the action bar then sits
        // below it as on a device.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, AppUtils.getStatusBarHeight(main), 0, 0)).build());
        settle(300);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Files.write(new File(dir, "screen.txt").toPath(), visibleText(root).getBytes(StandardCharsets.UTF_8));
        System.out.println("The main screen: " + new File(dir, "screen.png").getAbsolutePath());
        System.out.print(visibleText(root));
        shadowOf(main.getMainLooper()).idle();
    }
}
