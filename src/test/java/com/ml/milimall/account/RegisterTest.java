/*
 * Covers registration on RegisterActivity, which login opens for a result and which hands that
 * result back to it. The happy path asks for an SMS code and reads the issued code from the server
 * under the bare-digit number. It then registers and checks that the new member is signed in on
 * Main and can later sign in with a differently formatted number. The other test walks the local
 * field checks in order and the server's refusals, ending with no token saved.
 */
package com.ml.milimall.account;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.RegisterActivity;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: register with an SMS code, from the login screen. */
public class RegisterTest extends AppTest {

    /**
     * The bare-digit form that server.smsCode is queried with; the screens are typed formatted
     * variants of it.
     */
    private static final String NEW_MOBILE = "2025550142";

    @Test
    public void registerWithAnSmsCodeSignsInAndOpensMain() {
        setLanguage("en");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.login_register_pw);
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        // Login opens registration for a result with request code 555, which registration later
        // returns as its result code.
        assertEquals(555, open.requestCode);
        final RegisterActivity reg = launch(RegisterActivity.class, open.intent);

        type(reg, R.id.reg_mobile_et, "(202) 555-0142");
        click(reg, R.id.reg_send_code);
        // The button becomes a disabled countdown as soon as it is tapped, before the server's
        // reply comes back.
        assertEquals("60s", text(reg, R.id.reg_send_code));
        assertFalse(reg.findViewById(R.id.reg_send_code).isEnabled());
        waitFor(() -> "The verification code has been sent".equals(toast()));
        type(reg, R.id.reg_code_et, server.smsCode(NEW_MOBILE));
        type(reg, R.id.reg_pw_et, "secret12");
        click(reg, R.id.submit_btn);
        waitFor(() -> reg.isFinishing());
        assertEquals("Registered", toast());
        // The result code matches the request code, and login acts on it by finishing and opening
        // Main.
        assertEquals(555, shadowOf(reg).getResultCode());
        assertFalse(String.valueOf(SpUtils.get(reg, "token", "")).isEmpty());

        // The login screen closes into Main, where the new member is signed in.
        shadowOf(login).receiveResult(open.intent, 555, null);
        assertTrue(login.isFinishing());
        final MainActivity main = follow(login, MainActivity.class);
        click(main, R.id.main_tab_4);
        waitFor(() -> main.findViewById(R.id.me_head).getVisibility() == View.VISIBLE);

        // The number signs in typed in another form that the app accepts.
        final LoginActivity again = launch(LoginActivity.class, new Intent());
        type(again, R.id.login_mobile_et, "+1 202 555 0142");
        type(again, R.id.login_pw_et, "secret12");
        click(again, R.id.submit_btn);
        waitFor(() -> again.isFinishing());
    }

    @Test
    public void registerChecksEachFieldAndShowsServerRefusals() {
        setLanguage("en");
        final RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        click(reg, R.id.reg_send_code);
        assertEquals(str(reg, R.string.text_input_mobile_num), toast());
        type(reg, R.id.reg_mobile_et, "12345");
        click(reg, R.id.reg_send_code);
        assertEquals(str(reg, R.string.text_input_true_mobile), toast());
        // A number rejected locally never reaches the server, so no code exists under it.
        assertTrue(server.smsCode("12345") == null);
        // A number already registered: the server refuses and the countdown stops.
        type(reg, R.id.reg_mobile_et, MOBILE);
        click(reg, R.id.reg_send_code);
        waitFor(() -> "This mobile number is already registered".equals(toast()));
        assertEquals(str(reg, R.string.text_resend_code), text(reg, R.id.reg_send_code));
        // The refusal also re-enables the button, so another number can be tried.
        assertTrue(reg.findViewById(R.id.reg_send_code).isEnabled());

        type(reg, R.id.reg_mobile_et, "");
        click(reg, R.id.submit_btn);
        assertEquals(str(reg, R.string.text_input_mobile_num), toast());
        type(reg, R.id.reg_mobile_et, "12345");
        click(reg, R.id.submit_btn);
        assertEquals(str(reg, R.string.text_input_true_mobile), toast());
        // Each submit fills one more field to reach the next check: mobile, its format, code,
        // password, and password format.
        type(reg, R.id.reg_mobile_et, NEW_MOBILE);
        click(reg, R.id.submit_btn);
        assertEquals(str(reg, R.string.text_input_code), toast());
        type(reg, R.id.reg_code_et, "000000");
        click(reg, R.id.submit_btn);
        assertEquals(str(reg, R.string.text_pw_not_null), toast());
        type(reg, R.id.reg_pw_et, "abc");
        click(reg, R.id.submit_btn);
        assertEquals(str(reg, R.string.text_pw_is_true), toast());
        // All filled in, but no code was sent to this number.
        type(reg, R.id.reg_pw_et, "secret12");
        click(reg, R.id.submit_btn);
        // This is the first request to go out, and the server refuses it because no code was
        // issued for NEW_MOBILE in this test.
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertFalse(reg.isFinishing());
        assertEquals("", SpUtils.get(reg, "token", ""));
    }
}
