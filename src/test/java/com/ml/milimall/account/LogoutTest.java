/*
 * Signs the demo member in, goes from the Me tab to settings, and taps logout: both Main and
 * settings must finish, the token must be cleared to an empty string, and login must open without
 * the isBack extra.
 */
package com.ml.milimall.account;

import android.content.Intent;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.SysSetActivity;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15: log out from settings. */
public class LogoutTest extends AppTest {

    @Test
    public void logOutClosesEverythingAndOpensLogin() throws Exception {
        setLanguage("en");
        // signIn saves the token before Main launches, so Main opens as a signed-in member.
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_4);
        click(main, R.id.frag4_me_set);
        SysSetActivity set = follow(main, SysSetActivity.class);
        click(set, R.id.logout_btn);
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals("", SpUtils.get(set, "token", ""));
        LoginActivity login = follow(set, LoginActivity.class);
        assertFalse(login.getIntent().getBooleanExtra("isBack", false));
    }
}
