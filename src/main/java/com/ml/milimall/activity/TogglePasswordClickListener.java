package com.ml.milimall.activity;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ml.milimall.R;

/**
 * Switches the registration password field between masked and plain text. The tag on regPwIv holds
 * the state: 1 means masked, and any other value means shown. The tag must be set to an Integer
 * before the first click, or the cast fails. Masking again also resets the input type to password
 * text. The cursor is moved to the end afterwards, because changing the transformation method
 * moves it.
 */
class TogglePasswordClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    TogglePasswordClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ((int) activity.regPwIv.getTag() == 1) {
            this.activity.regPwIv.setTag(2);
            this.activity.regPwIv.setImageResource(R.mipmap.ic_show_pw);
            this.activity.regPwEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.regPwIv.setTag(1);
            this.activity.regPwIv.setImageResource(R.mipmap.ic_hint_pw);
            this.activity.regPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.activity.regPwEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        this.activity.regPwEt.setSelection(this.activity.regPwEt.getText().length());
    }
}
