/*
 * Drives the sign-up, sign-in and password-reset screens end to end against the test backend,
 * checking toasts, the next screen started and the stored token. Each test gets a fresh backend
 * from BackendTest, and verification codes are read back from the backend instead of being typed
 * by hand.
 */
package com.example.administrator.yszsapplication;

import com.example.administrator.yszsapplication.activity.ForgetPassActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.RegiestActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends BackendTest {

    /**
     * Fills in the login form and taps the button without asserting success. The activity is
     * returned so callers can check what it toasted or started.
     */
    private LoginActivity login(String phone, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_login_phone, phone);
        type(login, R.id.ed_login_pwd, password);
        click(login, R.id.bt_login);
        return login;
    }

    @Test
    public void registerThenSignIn() throws Exception {
        LoginActivity start = open(LoginActivity.class);
        click(start, R.id.tv_user_registration);
        RegiestActivity regiest = next(start, RegiestActivity.class);
        type(regiest, R.id.ed_regiest_phone, "13800000001");
        click(regiest, R.id.bt_auth_code);
        type(regiest, R.id.ed_regiest_authcode, backend.smsCode("13800000001"));
        type(regiest, R.id.ed_regiest_pass, "abc123");
        type(regiest, R.id.ed_regiest_pass_age, "abc123");
        click(regiest, R.id.checkbox);
        click(regiest, R.id.tv_regiest);
        assertEquals("注册成功！", toast());
        // On success, registration finishes its own screen instead of starting another one.
        assertTrue(regiest.isFinishing());

        LoginActivity login = login("13800000001", "abc123");
        next(login, PersonMainActivity.class);
        // The stored token must differ from the default that getParam returns when nothing was
        // stored.
        assertNotEquals("", SharedPreferencesUtils.getParam(context(), "TOKEN", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        backend.addUser("13800000002", "abc123");
        LoginActivity login = login("13800000002", "abc999");
        assertEquals("用户名或密码错误", toast());
        // A refused login must neither open another screen nor store a token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtils.getParam(context(), "TOKEN", ""));
    }

    @Test
    public void passwordCheckedBeforeAnyRequest() throws Exception {
        backend.addUser("13800000003", "abc123");
        // Both passwords are expected to be refused by the phone itself. The first contains a
        // character other than letters and digits. The second is 4 characters long, outside the
        // allowed 6 to 20.
        login("13800000003", "ab#123");
        assertEquals("密码不能包含特殊字符！", toast());
        login("13800000003", "ab12");
        assertEquals("密码长度6 - 20位！", toast());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneSignsIn() throws Exception {
        backend.addUser("13800000004", "abc123");
        ForgetPassActivity forget = open(ForgetPassActivity.class);
        type(forget, R.id.ed_forget_phone, "13800000004");
        click(forget, R.id.bt_forget_auth_code);
        type(forget, R.id.ed_forget_authcode, backend.smsCode("13800000004"));
        type(forget, R.id.ed_forget_pass, "new456");
        type(forget, R.id.ed_forget_pass_age, "new456");
        click(forget, R.id.tv_forget_pass);
        assertEquals("密码修改成功！", toast());

        // The old password now fails and the new one reaches the main screen, which shows the
        // reset replaced the password.
        login("13800000004", "abc123");
        assertEquals("用户名或密码错误", toast());
        next(login("13800000004", "new456"), PersonMainActivity.class);
    }
}
