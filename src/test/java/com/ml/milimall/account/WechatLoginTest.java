/*
 * Tests the WeChat paths of login, registration and phone binding against the shop server, with
 * the WeChat user set or cleared through UMShareAPI.setSignedInUser. With no user set, the tapped
 * screens show their failure toasts and go nowhere. With a user set, login opens
 * BindWxLoginActivity for a result, and binding a new number with an SMS code signs the member in.
 * A later WeChat tap on the registration screen then signs in at once, because the account is now
 * bound. The @After method clears the user so that no test inherits another's sign-in.
 */
package com.ml.milimall.account;

import android.content.Intent;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.BindWxLoginActivity;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.RegisterActivity;
import com.ml.milimall.utils.SpUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 sign in or sign up with WeChat and J12 bind a phone number to a new WeChat account. WeChat
 * itself can't run here: the Umeng stand-in answers "not signed in" unless a test sets a user.
 */
public class WechatLoginTest extends AppTest {

    /**
     * The bare-digit form that the server's SMS codes are looked up under; the bind screen is
     * typed a formatted variant of it.
     */
    private static final String NEW_MOBILE = "2025550177";

    @After
    public void signOutOfWechat() {
        UMShareAPI.setSignedInUser(null);
    }

    /**
     * The openid and unionid here are the same pair that bindingChecksThePhoneAndTheCode puts in
     * the data extra, and name is the nickname that Main later shows on the Me tab.
     */
    private static void signInToWechat() {
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-open-7");
        user.put("unionid", "wx-union-7");
        user.put("name", "Wei");
        user.put("gender", "女");
        user.put("iconurl", "http://img.example/wei.png");
        UMShareAPI.setSignedInUser(user);
    }

    @Test
    public void withoutWechatTheAppShowsItsFailurePath() {
        setLanguage("en");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.login_wchat);
        // Login shows its failure toast right away and opens no screen.
        assertEquals("操作失败1", toast());
        assertFalse(login.isFinishing());

        RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        click(reg, R.id.login_wchat);
        // Registration shows two toasts in a row: showedToast finds the earlier one among all that
        // were shown, while toast() returns the later failure one.
        assertTrue(ShadowToast.showedToast("正在调起授权...."));
        assertEquals("授权失败", toast());
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertEquals("", SpUtils.get(reg, "token", ""));
    }

    @Test
    public void signUpWithWechatBindsAPhoneThenSignsInDirectly() {
        setLanguage("en");
        signInToWechat();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.login_wchat);
        // The bind screen starts asynchronously, so the test waits until the start is recorded.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(555, open.requestCode);
        assertEquals(BindWxLoginActivity.class.getName(), open.intent.getComponent().getClassName());

        // J12: bind a new phone number to the WeChat account.
        final BindWxLoginActivity bind = launch(BindWxLoginActivity.class, open.intent);
        // The prefixed and formatted number has to normalise to NEW_MOBILE, because the code is
        // read back under that form.
        type(bind, R.id.reg_mobile_et, "+1 (202) 555-0177");
        click(bind, R.id.reg_send_code);
        waitFor(() -> "The verification code has been sent".equals(toast()));
        type(bind, R.id.reg_code_et, server.smsCode(NEW_MOBILE));
        click(bind, R.id.submit_btn);
        waitFor(() -> bind.isFinishing());
        assertEquals("Mobile number bound", toast());
        assertEquals(555, shadowOf(bind).getResultCode());
        // As with registration, handing the 555 result to login makes it finish and start Main.
        shadowOf(login).receiveResult(open.intent, 555, null);
        assertTrue(login.isFinishing());
        final MainActivity main = follow(login, MainActivity.class);
        click(main, R.id.main_tab_4);
        waitFor(() -> "Wei".equals(text(main, R.id.frag4_nick)));

        // J11, sign-up side: the account is bound now, so WeChat signs straight in.
        SpUtils.remove(main, "token");
        // With the token removed the member is signed out, so a fresh WeChat sign-in has to run to
        // get a new token.
        final RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        click(reg, R.id.login_wchat);
        waitFor(() -> reg.isFinishing());
        assertFalse(String.valueOf(SpUtils.get(reg, "token", "")).isEmpty());
        follow(reg, MainActivity.class);
    }

    @Test
    public void bindingChecksThePhoneAndTheCode() {
        setLanguage("en");
        // The bind screen reads the WeChat ids from a map under the data extra, so the test builds
        // that map by hand instead of getting it from login.
        Intent intent = new Intent();
        HashMap<String, String> data = new HashMap<>();
        data.put("openid", "wx-open-7");
        data.put("unionid", "wx-union-7");
        intent.putExtra("data", data);
        final BindWxLoginActivity bind = launch(BindWxLoginActivity.class, intent);
        click(bind, R.id.reg_send_code);
        assertEquals(str(bind, R.string.text_input_mobile_num), toast());
        type(bind, R.id.reg_mobile_et, "555");
        click(bind, R.id.reg_send_code);
        assertEquals(str(bind, R.string.text_input_true_mobile), toast());

        type(bind, R.id.reg_mobile_et, "");
        click(bind, R.id.submit_btn);
        assertEquals(str(bind, R.string.text_input_mobile_num), toast());
        type(bind, R.id.reg_mobile_et, "555");
        click(bind, R.id.submit_btn);
        assertEquals(str(bind, R.string.text_input_true_mobile), toast());
        type(bind, R.id.reg_mobile_et, NEW_MOBILE);
        click(bind, R.id.submit_btn);
        assertEquals(str(bind, R.string.text_input_code), toast());
        // No send-code request reached the server for NEW_MOBILE, so this code was never issued
        // and the server refuses it.
        type(bind, R.id.reg_code_et, "123456");
        click(bind, R.id.submit_btn);
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertFalse(bind.isFinishing());
    }
}
