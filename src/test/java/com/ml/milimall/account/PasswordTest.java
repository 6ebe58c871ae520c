/*
 * Runs the SMS-code password flows on ForgetPWActivity, which serves both the forgotten-password
 * reset from login and the change from settings; here they are told apart by the title. A shared
 * helper types the number, asks for a code, reads the code the server issued straight from the
 * server, and submits the new password. A second helper signs in and waits for either success or a
 * new toast. The tests prove each change by signing in with the old and new passwords, and they
 * walk each local check and server refusal in order.
 */
package com.ml.milimall.account;

import android.content.Intent;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.ForgetPWActivity;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.SysSetActivity;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J13 reset a forgotten password and J14 change it from settings: both with an SMS code. */
public class PasswordTest extends AppTest {

    /**
     * The dashed number has to reach the same member as MOBILE, because the code is read back
     * under MOBILE; the 60s countdown shows at once, before the server answers.
     */
    private void setNewPasswordWithCode(final ForgetPWActivity pw, String password) {
        type(pw, R.id.forget_mobile_et, "202-555-0100");
        click(pw, R.id.forget_send_code);
        assertEquals("60s", text(pw, R.id.forget_send_code));
        waitFor(() -> "The verification code has been sent".equals(toast()));
        type(pw, R.id.forget_code_et, server.smsCode(MOBILE));
        type(pw, R.id.forget_pw_et, password);
        click(pw, R.id.submit_btn);
        waitFor(() -> pw.isFinishing());
        assertEquals("Password changed", toast());
    }

    private static void signInWith(final LoginActivity login, String password) {
        type(login, R.id.login_mobile_et, MOBILE);
        type(login, R.id.login_pw_et, password);
        // Counting toasts before the click lets a failed sign-in be detected by a new toast, even
        // when its text repeats an earlier one.
        final int toasts = ShadowToast.shownToastCount();
        click(login, R.id.submit_btn);
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void resetAForgottenPasswordThenSignInWithIt() {
        setLanguage("en");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.login_forget_pw);
        ForgetPWActivity pw = follow(login, ForgetPWActivity.class);
        assertEquals(str(pw, R.string.ui_forget_pw_title), text(pw, R.id.title_tv));
        setNewPasswordWithCode(pw, "newpass9");

        // The helper returns on either outcome, so each call is followed by an assertion on which
        // one happened.
        signInWith(login, PASSWORD);
        assertEquals("the old password no longer works", "Wrong account or password", toast());
        assertFalse(login.isFinishing());
        signInWith(login, "newpass9");
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetChecksEachFieldAndShowsServerRefusals() {
        setLanguage("en");
        final ForgetPWActivity pw = launch(ForgetPWActivity.class, new Intent());
        click(pw, R.id.forget_send_code);
        assertEquals(str(pw, R.string.text_input_mobile_num), toast());
        type(pw, R.id.forget_mobile_et, "0123");
        click(pw, R.id.forget_send_code);
        assertEquals(str(pw, R.string.text_input_true_mobile), toast());
        // A number nobody registered: the server refuses and the countdown stops.
        type(pw, R.id.forget_mobile_et, "2025550142");
        click(pw, R.id.forget_send_code);
        waitFor(() -> "This mobile number is not registered".equals(toast()));
        assertEquals(str(pw, R.string.text_resend_code), text(pw, R.id.forget_send_code));

        type(pw, R.id.forget_mobile_et, "");
        click(pw, R.id.submit_btn);
        assertEquals(str(pw, R.string.text_input_mobile_num), toast());
        type(pw, R.id.forget_mobile_et, "0123");
        click(pw, R.id.submit_btn);
        assertEquals(str(pw, R.string.text_input_true_mobile), toast());
        type(pw, R.id.forget_mobile_et, MOBILE);
        click(pw, R.id.submit_btn);
        assertEquals(str(pw, R.string.text_input_code), toast());
        // The checks fire in field order (mobile, its format, code, password, password format),
        // and each step fills one more field to reach the next message.
        type(pw, R.id.forget_code_et, "000000");
        click(pw, R.id.submit_btn);
        assertEquals(str(pw, R.string.text_pw_not_null), toast());
        type(pw, R.id.forget_pw_et, "short");
        click(pw, R.id.submit_btn);
        assertEquals(str(pw, R.string.text_pw_is_true), toast());
        type(pw, R.id.forget_pw_et, "newpass9");
        click(pw, R.id.submit_btn);
        // With every field valid the request goes out, and the server refuses because no code was
        // issued for MOBILE in this test.
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertFalse(pw.isFinishing());
    }

    @Test
    public void changeThePasswordFromSettings() throws Exception {
        setLanguage("en");
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_4);
        click(main, R.id.frag4_me_set);
        SysSetActivity set = follow(main, SysSetActivity.class);
        click(set, R.id.set_modify_pw);
        ForgetPWActivity pw = follow(set, ForgetPWActivity.class);
        assertEquals(str(pw, R.string.text_modify_pw), text(pw, R.id.title_tv));
        setNewPasswordWithCode(pw, "changed7");
        // A change made from settings doesn't sign the member out: settings stays open and the
        // token is kept.
        assertFalse(set.isFinishing());
        assertFalse(String.valueOf(SpUtils.get(set, "token", "")).isEmpty());

        // A fresh login screen shows that the server now accepts the changed password.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        signInWith(login, "changed7");
        assertTrue(login.isFinishing());
    }
}
