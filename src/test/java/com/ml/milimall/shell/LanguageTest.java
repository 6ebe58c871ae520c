/*
 * Checks that the language stored by setLanguage decides which strings the login, register and
 * settings screens show. texts gathers every text and hint from a screen's view tree, and the
 * tests look for known strings in it. They also check the toast shown when login is submitted with
 * empty fields. MainScreenTest reuses texts for its own language check.
 */
package com.ml.milimall.shell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.RegisterActivity;
import com.ml.milimall.activity.me.SysSetActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The saved language picks the strings of each screen the base activity creates. */
public class LanguageTest extends AppTest {

    /** Every text and hint the screen shows. */
    static List<String> texts(Activity a) {
        // The walk starts at the decor view, so title bars and all content views are included.
        // Only membership is tested, so the order of entries does not matter.
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            // Each TextView adds two entries, its text and its hint. String.valueOf turns a
            // missing hint into "null" rather than failing. EditText and Button are TextViews, so
            // input hints and button labels are found too.
            out.add(String.valueOf(((TextView) v).getText()));
            out.add(String.valueOf(((TextView) v).getHint()));
        }
        if (v instanceof ViewGroup) {
            // Depth-first recursion into every child, so nested layouts are covered at any depth.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void chineseScreensShowTheChineseStrings() {
        setLanguage("zh");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertTrue(texts(login).contains("登录"));
        assertTrue(texts(login).contains("忘记密码？"));
        // Submitting with nothing entered triggers the mobile-number toast, which must be in the
        // chosen language too.
        click(login, R.id.submit_btn);
        assertEquals("请输入手机号", toast());

        assertTrue(texts(launch(RegisterActivity.class, new Intent())).contains("获取验证码"));
        SysSetActivity set = launch(SysSetActivity.class, new Intent());
        assertTrue(texts(set).contains("系统设置"));
        assertTrue(texts(set).contains("退出登录"));
    }

    @Test
    public void englishScreensShowTheEnglishStrings() {
        setLanguage("en");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertTrue(texts(login).contains("Log In"));
        click(login, R.id.submit_btn);
        assertEquals("Please enter your mobile number", toast());
        SysSetActivity set = launch(SysSetActivity.class, new Intent());
        assertTrue(texts(set).contains("Settings"));
        assertTrue(texts(set).contains("Log Out"));
    }
}
