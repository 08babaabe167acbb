/*
 * Exercises the login screen against the data server: login from the me page, register and
 * password reset with SMS codes, the form's refusals, auto-login across starts, recreation after
 * rotation and logout. Codes come from server().smsCode with a purpose, "register" or "password",
 * and the mobile. Outcomes are checked through the toast, the stored user in the server's users
 * collection and LoginManager's login state. Every test starts logged out, as the base setup sets
 * a LogoutState before each test.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.events.LoginManager;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Login, register with the SMS code, find password, auto-login at start, logout. */
public class LoginTest extends AccountTestBase {

    @Test
    public void loginFromTheMePage() {
        MainActivity main = startOnMeTab();
        // Logged out by the base setup, so the me page shows its logged-out name.
        assertEquals("未登录", meName(main));
        // Tapping the portrait while logged out asks to start the login screen.
        main.findViewById(R.id.personal_head_portrait).performClick();
        Activity login = launchNextStarted();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.phoneNumEdit, "13800000001");
        type(login, R.id.passwordEdit, "123456");
        click(login, R.id.landBtn);
        waitUntil("the login screen to close", login::isFinishing);
        assertEquals("u1001", ((LoginState) LoginManager.getInstance().getLoginState()).get_id());
        assertEquals("彩友小王", meName(main));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        Activity login = launch(LoginActivity.class);
        // The menu item switches the login screen to its register form.
        clickMenu(login, R.id.synopsis_menu);
        // A number outside the seeds and outside newUser's range, which starts at 13950000000.
        String mobile = "13900000077";
        type(login, R.id.phoneNumEdit, mobile);
        type(login, R.id.passwordEdit, "abc12345");
        click(login, R.id.nextStepBtn);
        // The code field appears only once the first step is accepted.
        waitUntil("the code field", () -> login.findViewById(R.id.verificationCodeEdit).isShown());
        type(login, R.id.verificationCodeEdit, server().smsCode("register", mobile));
        settle(1000); // the button takes one click a second
        click(login, R.id.nextStepBtn);
        waitUntil("the register screen to close", login::isFinishing);
        assertEquals("注册成功", toast());
        JsonObject stored = user(mobile);
        assertEquals("abc12345", stored.get("password").getAsString());
        // Registering logs the new user in directly, with the id the server stored.
        assertEquals(stored.get("_id").getAsString(), ((LoginState) LoginManager.getInstance().getLoginState()).get_id());

        // Logs out in memory only, so the following login goes through the screen with the new
        // password.
        LoginManager.getInstance().setLoginState(new LogoutState());
        loginAs(mobile, "abc12345");
        assertEquals(mobile, ((LoginState) LoginManager.getInstance().getLoginState()).getMobile());
    }

    @Test
    public void findPasswordWithTheSmsCode() {
        Activity login = launch(LoginActivity.class);
        // Switches the login screen to its find-password form.
        click(login, R.id.find_password_btn);
        settle(100);
        // A fresh user, since this test changes its password.
        String mobile = newUser("oldpass1");
        type(login, R.id.phoneNumEdit, mobile);
        click(login, R.id.nextStepBtn);
        waitUntil("the password fields", () -> login.findViewById(R.id.passwordLayout).isShown());
        type(login, R.id.verificationCodeEdit, server().smsCode("password", mobile));
        type(login, R.id.passwordEdit, "newpass1");
        type(login, R.id.confirmPasswordEdit, "newpass1");
        click(login, R.id.nextStepBtn);
        // landBtn is found again only once the login form is back in the layout.
        waitUntil("back on the login form", () -> login.findViewById(R.id.landBtn) != null);
        assertEquals("密码重置成功", toast());
        assertEquals("newpass1", user(mobile).get("password").getAsString());
        type(login, R.id.phoneNumEdit, mobile);
        type(login, R.id.passwordEdit, "newpass1");
        click(login, R.id.landBtn);
        waitUntil("the login", login::isFinishing);
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    /** The login form's own checks refuse before asking the server; a wrong password the server refuses. */
    @Test
    public void loginChecksRefuseBadInput() {
        Activity login = launch(LoginActivity.class);
        // Each case holds mobile, password and expected toast: an empty mobile, ten digits, an
        // empty password, five and thirteen characters just outside six to twelve, then a
        // well-formed pair with a wrong password that only the server refuses.
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"1380000000", "123456", "手机号格式不正确"},
                {"13800000001", "", "请输入密码"},
                {"13800000001", "12345", "密码长度应为6到12位"},
                {"13800000001", "1234567890123", "密码长度应为6到12位"},
                {"13800000001", "654321", "手机号或密码错误"},
        };
        for (String[] c : cases) {
            type(login, R.id.phoneNumEdit, c[0]);
            type(login, R.id.passwordEdit, c[1]);
            click(login, R.id.landBtn);
            // A wait rather than an assert, as the last case needs the server's reply.
            waitUntil("the answer to " + c[0] + "/" + c[1], () -> c[2].equals(toast()));
            // Gives any late reply time to arrive before the login state is checked.
            settle(200);
            assertFalse(LoginManager.getInstance().isLoggedIn());
            assertFalse(login.isFinishing());
            // Cleared, so the next wait cannot match a stale toast; the two length cases expect
            // the same text.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    /** Register refuses a known number and a short code; find password refuses unknown numbers and unequal passwords. */
    @Test
    public void registerAndFindPasswordChecks() {
        Activity login = launch(LoginActivity.class);
        clickMenu(login, R.id.synopsis_menu);
        // A seed user's number, so registering it is refused.
        type(login, R.id.phoneNumEdit, "13800000002");
        type(login, R.id.passwordEdit, "abc12345");
        click(login, R.id.nextStepBtn);
        waitUntil("the known number refused", () -> "该手机号已注册".equals(toast()));
        // After the refusal the code field stays hidden.
        assertEquals(View.GONE, login.findViewById(R.id.verificationCodeEdit).getVisibility());

        String mobile = "13900000078";
        type(login, R.id.phoneNumEdit, mobile);
        // The step button takes one click a second, so each retry waits that long first.
        settle(1000);
        click(login, R.id.nextStepBtn);
        waitUntil("the code field", () -> login.findViewById(R.id.verificationCodeEdit).isShown());
        // Three digits, too short for a code.
        type(login, R.id.verificationCodeEdit, "123");
        settle(1000);
        click(login, R.id.nextStepBtn);
        waitUntil("the short code refused", () -> "请输入验证码".equals(toast()));
        // Picks a six-digit code that cannot equal the real one: 000000, or 000001 when the real
        // code is 000000.
        String wrong = server().smsCode("register", mobile).equals("000000") ? "000001" : "000000";
        type(login, R.id.verificationCodeEdit, wrong);
        settle(1000);
        click(login, R.id.nextStepBtn);
        waitUntil("the wrong code refused", () -> "验证码错误".equals(toast()));
        // None of the refusals created the user or logged anyone in.
        assertEquals(null, user(mobile));
        assertFalse(LoginManager.getInstance().isLoggedIn());

        // A new login screen, switched to find password.
        Activity find = launch(LoginActivity.class);
        click(find, R.id.find_password_btn);
        settle(100);
        // 13900000079 is neither a seed user nor created here, so it counts as unknown.
        type(find, R.id.phoneNumEdit, "13900000079");
        click(find, R.id.nextStepBtn);
        waitUntil("the unknown number refused", () -> "该手机号未注册".equals(toast()));
        type(find, R.id.phoneNumEdit, "13800000003");
        click(find, R.id.nextStepBtn);
        waitUntil("the password fields", () -> find.findViewById(R.id.passwordLayout).isShown());
        type(find, R.id.verificationCodeEdit, server().smsCode("password", "13800000003"));
        type(find, R.id.passwordEdit, "newpass1");
        type(find, R.id.confirmPasswordEdit, "newpass2");
        click(find, R.id.nextStepBtn);
        waitUntil("the unequal passwords refused", () -> "两次输入的密码不一致".equals(toast()));
        // The seed user's password stays as it was.
        assertEquals("123456", user("13800000003").get("password").getAsString());
    }

    /** A saved password logs in again at the next start; without it the next start stays logged out. */
    @Test
    public void loginKeptAcrossStarts() {
        loginAs("13800000002", "123456");
        // Auto-login at the next start must then come from the saved password.
        LoginManager.getInstance().setLoginState(new LogoutState()); // the process ends
        MainActivity main = startOnMeTab();
        waitUntil("the auto-login", () -> LoginManager.getInstance().isLoggedIn());
        waitUntil("the name on the me page", () -> "足球老李".equals(meName(main)));

        Activity login = launch(LoginActivity.class);
        // The login screen opens with the last mobile filled in.
        assertEquals("13800000002", ((android.widget.TextView) login.findViewById(R.id.phoneNumEdit)).getText().toString());
        ((android.widget.CheckBox) login.findViewById(R.id.savePasswordCheck)).setChecked(false);
        LoginManager.getInstance().setLoginState(new LogoutState());
        startOnMeTab();
        // Gives any auto-login time to happen before asserting that it did not.
        settle(2500);
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    /** After a rotation the login screen shows one form, and it logs in. */
    @Test
    public void loginAfterRotation() {
        // As the system recreates it: the old screen saves its state and goes, a new one takes it.
        Bundle state = new Bundle();
        // The old screen is set up, paused, saves its state into the bundle, then stops and is
        // destroyed.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().saveInstanceState(state).stop().destroy();
        // The new screen is built from that bundle, as after a rotation.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup(state).get();
        ViewGroup forms = login.findViewById(R.id.login_layout_id);
        waitUntil("the login form", () -> forms.getChildCount() > 0);
        // Exactly one form child: the restored screen shows no second form.
        assertEquals(1, forms.getChildCount());
        type(login, R.id.phoneNumEdit, "13800000001");
        type(login, R.id.passwordEdit, "123456");
        click(login, R.id.landBtn);
        waitUntil("the login screen to close", login::isFinishing);
    }

    @Test
    public void logoutFromAccountManagement() {
        loginAs("13800000003", "123456");
        MainActivity main = startOnMeTab();
        assertEquals("篮球阿杰", meName(main));
        main.findViewById(R.id.itemLayout2).performClick();
        Activity account = launchNextStarted();
        click(account, R.id.logoutBtn);
        // Logout finishes the screen at once, with no server reply to wait for.
        assertTrue(account.isFinishing());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // The main screen's me page returns to its logged-out name.
        assertEquals("未登录", meName(main));
    }
}
