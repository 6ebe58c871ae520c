/*
 * Toggles whether ForgetPWActivity's password field shows its text, using the Integer tag on the
 * eye icon as the state: 1 means hidden and 2 means shown, flipped on each click.
 */
package com.ml.milimall.activity;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ml.milimall.R;

class ForgetPwToggleClickListener implements View.OnClickListener {

  final ForgetPWActivity activity;

  ForgetPwToggleClickListener(ForgetPWActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The tag must already hold an Integer; a missing tag fails here when it is unboxed.
    int type = (Integer) activity.forgetPwIv.getTag();
    if (type == 1) {
      activity.forgetPwIv.setTag(2);
      activity.forgetPwIv.setImageResource(R.mipmap.ic_show_pw);
      activity.forgetPwEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      activity.forgetPwIv.setTag(1);
      activity.forgetPwIv.setImageResource(R.mipmap.ic_hint_pw);
      // Only the hide branch resets the input type to a text password before masking the text
      // again.
      activity.forgetPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      activity.forgetPwEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    //密码长度
    activity.forgetPwEt.setSelection(activity.forgetPwEt.getText().length());
  }
}
