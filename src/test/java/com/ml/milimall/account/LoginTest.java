/*
 * Drives the login screen against the test's shop server through three journeys: a correct phone
 * and password, the local and server refusals of bad input, and closing login to browse as a
 * guest. Each test launches LoginActivity with an empty intent, fills the fields and clicks, then
 * waits on the main looper, because the server's reply arrives on okhttp's threads. Success is
 * judged by the token saved in SpUtils and by which screen was started next.
 */
package com.ml.milimall.account;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: sign in with a phone number and password; J9: skip login and browse as a guest. */
public class LoginTest extends AppTest {

    @Test
    public void signInSavesTheTokenAndOpensMain() {
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_mobile_et, MOBILE);
        type(login, R.id.login_pw_et, PASSWORD);
        click(login, R.id.submit_btn);
        // Finishing is the sign that the reply has reached its callback, so checking the token
        // before this would race the request.
        waitFor(() -> login.isFinishing());
        assertFalse(String.valueOf(SpUtils.get(login, "token", "")).isEmpty());
        follow(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() {
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        // The empty-mobile check runs before any request, so its toast is present right after the
        // click and needs no wait.
        click(login, R.id.submit_btn);
        assertEquals(str(login, R.string.text_input_mobile_num), toast());
        type(login, R.id.login_mobile_et, MOBILE);
        click(login, R.id.submit_btn);
        assertEquals(str(login, R.string.text_pw_not_null), toast());
        type(login, R.id.login_pw_et, "wrong99");
        click(login, R.id.submit_btn);
        // The wrong password goes to the server, so the test waits for any toast other than the
        // last local one; it does not pin the server's wording.
        waitFor(() -> toast() != null && !toast().equals(str(login, R.string.text_pw_not_null)));
        assertFalse(login.isFinishing());
        assertTrue(String.valueOf(SpUtils.get(login, "token", "")).isEmpty());
    }

    @Test
    public void skipLoginAndBrowseAsAGuest() {
        setLanguage("en");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.close_iv);
        assertTrue(login.isFinishing());
        final MainActivity main = follow(login, MainActivity.class);

        // Me shows the login block; its items open login (isBack) instead of the page.
        click(main, R.id.main_tab_4);
        // The Me tab may switch between its guest block and its head only after the looper runs,
        // so this waits instead of asserting at once.
        waitFor(() -> main.findViewById(R.id.me_not_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.me_head).getVisibility());
        click(main, R.id.frag4_me_set);
        assertEquals(str(main, R.string.text_ple_login), toast());
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertTrue(gate.intent.getBooleanExtra("isBack", false));

        // Closing that login again just returns to where the guest was.
        shadowOf(main).clearNextStartedActivities();
        // Relaunching with the gate's own intent keeps isBack set, and a null next activity then
        // shows that closing only finishes the screen.
        LoginActivity again = launch(LoginActivity.class, gate.intent);
        click(again, R.id.close_iv);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
