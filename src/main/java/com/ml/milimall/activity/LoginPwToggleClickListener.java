/*
 * Toggles the visibility of LoginActivity's password text, keeping the state as an Integer tag on
 * the eye icon: 1 for hidden and 2 for shown, flipped on each click.
 */
package com.ml.milimall.activity;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ml.milimall.R;

class LoginPwToggleClickListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginPwToggleClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Precondition: the icon's tag is an Integer; a null tag throws when it is unboxed.
    int type = (Integer) activity.loginPwIv.getTag();
    if (type == 1) {
      activity.loginPwIv.setTag(2);
      activity.loginPwIv.setImageResource(R.mipmap.ic_show_pw);
      //显示
      activity.loginPwEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      activity.loginPwIv.setTag(1);
      activity.loginPwIv.setImageResource(R.mipmap.ic_hint_pw);
      //隐藏
      activity.loginPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      activity.loginPwEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    // Puts the cursor after the last character once the display has changed, for example at index
    // 8 for an 8-character password.
    activity.loginPwEt.setSelection(activity.loginPwEt.getText().length());
  }
}
