/*
 * Drives the account management screen end to end against the data server. The first test reaches
 * it from the me tab and changes the avatar, the nickname and the password in turn; the second
 * checks that bad input is refused. Each test registers its own user with newUser and logs in
 * through the login screen. Results are checked on screen (toasts, the me page name) and in the
 * server's stored users through user(mobile). For the avatar, the album and crop intents are first
 * registered with the package manager so both resolve to an activity.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.PopupWindow;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.fragments.AccountManageFragment;

import com.app.vipc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Account management — avatar upload, rename, change password. */
public class AccountManageTest extends AccountTestBase {

    @Test
    public void avatarRenameAndPasswordFromTheMePage() throws IOException {
        // A fresh user, because the store goes back to the seeds only once per test class:
        // changing a seed user's password here would break the later tests of this class.
        String mobile = newUser("pass1234");
        loginAs(mobile, "pass1234");
        MainActivity main = startOnMeTab();
        // The second row of the me page opens account management; the click only records the
        // intent, so launchNextStarted starts that activity as the system would.
        main.findViewById(R.id.itemLayout2).performClick();
        Activity account = launchNextStarted();
        assertTrue(account instanceof AccountManageActivity);

        // Avatar: pick an image from the album, the system crops it, the app uploads it.
        File picked = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"));
        Intent documents = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(Uri.fromFile(picked), "image/jpeg");
        // Robolectric's package manager resolves nothing unless told, so the document picker and
        // the crop intent each get a ResolveInfo from system().
        shadowOf(account.getPackageManager()).addResolveInfoForIntent(documents, system("documents"));
        shadowOf(account.getPackageManager()).addResolveInfoForIntent(crop, system("crop"));
        click(account, R.id.tvAvatar);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tvTwo in the avatar popup is the album choice: the next request for a result is
        // ACTION_OPEN_DOCUMENT, as checked below.
        menu.getContentView().findViewById(R.id.tvTwo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.intent.getAction());
        // Returning the picked file's Uri with RESULT_OK makes the app go on to ask for the crop.
        shadowOf(account).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult cropping = shadowOf(account).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", cropping.intent.getAction());
        // No cropper runs under Robolectric, so the test writes the cropped image itself at this
        // path before reporting the crop done.
        jpeg(new File(AccountManageFragment.vipcDir + "temp/tmp_faceImage.jpeg"));
        shadowOf(account).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());
        String before = user(mobile).get("avatar").getAsString();
        // The upload runs asynchronously, so the test keeps the old key and waits for the stored
        // one to change.
        waitUntil("the avatar saved", () -> !before.equals(user(mobile).get("avatar").getAsString()));
        String key = user(mobile).get("avatar").getAsString();
        // Every JPEG starts with the marker bytes 0xFF 0xD8, so a first byte of 0xFF shows that
        // JPEG bytes were stored and served back under the key.
        assertTrue("the uploaded JPEG is served", served(key)[0] == (byte) 0xFF);
        // endsWith, since the login state may hold the key behind some prefix rather than the bare
        // key.
        waitUntil("the new avatar in the login state", () -> ((LoginState) LoginManager.getInstance().getLoginState()).getAvatar().endsWith(key));

        // Rename: the new name is stored and shows on the me page.
        click(account, R.id.nickName);
        settle(100);
        // The rename field opens filled with the current stored nickname.
        assertEquals(user(mobile).get("nickname").getAsString(), text(account, R.id.renameEdit));
        type(account, R.id.renameEdit, "改名后的我");
        click(account, R.id.commitBtn);
        // A successful rename closes the account screen, so isFinishing marks the server's answer.
        waitUntil("the account screen to close", account::isFinishing);
        assertEquals("改名后的我", user(mobile).get("nickname").getAsString());
        assertEquals("改名后的我", meName(main));

        // Change password: stored, and the user is logged out.
        main.findViewById(R.id.itemLayout2).performClick();
        // A new account screen, because the first one has finished.
        Activity again = launchNextStarted();
        click(again, R.id.modifyPassword);
        settle(100);
        type(again, R.id.curPassword, "pass1234");
        type(again, R.id.newPasswordEdit, "word5678");
        type(again, R.id.confirmPasswordEdit, "word5678");
        click(again, R.id.commitBtn);
        waitUntil("the account screen to close", again::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("word5678", user(mobile).get("password").getAsString());
        // A password change logs the user out, and the still-living main screen's me page returns
        // to its logged-out name.
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals("未登录", meName(main));
    }

    /** Unequal new passwords are refused by the form, a wrong current one by the server; a taken name too. */
    @Test
    public void passwordAndNameChecks() {
        String mobile = newUser("pass1234");
        loginAs(mobile, "pass1234");
        Activity account = launch(AccountManageActivity.class);
        click(account, R.id.modifyPassword);
        settle(100);
        type(account, R.id.curPassword, "pass1234");
        type(account, R.id.newPasswordEdit, "word5678");
        // The confirmation differs in its last digit from the new password, so the form itself
        // refuses.
        type(account, R.id.confirmPasswordEdit, "word5679");
        click(account, R.id.commitBtn);
        waitUntil("the unequal passwords refused", () -> "两次输入的密码不一致".equals(toast()));
        type(account, R.id.curPassword, "pass9999");
        // The confirmation now matches, so only the wrong current password is left for the server
        // to refuse.
        type(account, R.id.confirmPasswordEdit, "word5678");
        click(account, R.id.commitBtn);
        waitUntil("the wrong password refused", () -> "原密码错误".equals(toast()));
        assertEquals("pass1234", user(mobile).get("password").getAsString());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertFalse(account.isFinishing());

        // Back leaves the password form for the account page, where the nickname row can be
        // clicked.
        account.onBackPressed();
        settle(100);
        click(account, R.id.nickName);
        settle(100);
        // This name belongs to the seed user 13800000001, so the server refuses it as taken.
        type(account, R.id.renameEdit, "彩友小王");
        click(account, R.id.commitBtn);
        waitUntil("the taken name refused", () -> "昵称不可用".equals(toast()));
        assertFalse(account.isFinishing());
        // The login state keeps the name the server still stores.
        assertEquals(user(mobile).get("nickname").getAsString(), ((LoginState) LoginManager.getInstance().getLoginState()).getNickname());
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Creates the parent folders first, then writes a 64 by 64 solid-colour bitmap as a JPEG at
     * quality 90.
     */
    private static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static byte[] served(String key) throws IOException {
        // Fetches the stored image back by its key under the server's image project.
        try (java.io.InputStream in = new java.net.URL(server().projectUrl("image") + "/" + key).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * A resolver entry with a made-up package, enough for the intent to resolve; no activity is
     * run for it.
     */
    private static ResolveInfo system(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "android.system." + name;
        info.activityInfo.name = name;
        return info;
    }
}
