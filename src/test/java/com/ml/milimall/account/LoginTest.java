package com.ml.milimall.account;

import android.content.Intent;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8: sign in with a phone number and password. */
public class LoginTest extends AppTest {

    @Test
    public void signInSavesTheTokenAndOpensMain() {
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_mobile_et, MOBILE);
        type(login, R.id.login_pw_et, PASSWORD);
        click(login, R.id.submit_btn);
        waitFor(() -> login.isFinishing());
        assertFalse(String.valueOf(SpUtils.get(login, "token", "")).isEmpty());
        follow(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() {
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.submit_btn);
        assertEquals(str(login, R.string.text_input_mobile_num), toast());
        type(login, R.id.login_mobile_et, MOBILE);
        click(login, R.id.submit_btn);
        assertEquals(str(login, R.string.text_pw_not_null), toast());
        type(login, R.id.login_pw_et, "wrong99");
        click(login, R.id.submit_btn);
        waitFor(() -> toast() != null && !toast().equals(str(login, R.string.text_pw_not_null)));
        assertFalse(login.isFinishing());
        assertTrue(String.valueOf(SpUtils.get(login, "token", "")).isEmpty());
    }
}
