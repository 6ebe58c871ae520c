/*
 * Wires a LoginActivity to its layout: eight views are assigned to the activity's fields. Clicks
 * on the forgot-password and register texts, the WeChat icon, the submit button and the close icon
 * are routed through debouncing listeners to the matching click methods. The submit button and
 * close icon are looked up only for their listeners, so the activity has no field for them. unbind
 * clears the fields and all five listeners and can run only once.
 */
package com.ml.milimall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * These five views are held only so unbind can remove their listeners.
   */
  private View forgetPwView;

  private View registerView;

  private View wechatView;

  private View submitView;

  private View closeView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginMobileEt = Utils.findRequiredViewAsType(source, R.id.login_mobile_et, "field 'loginMobileEt'", EditText.class);
    target.loginNumIv = Utils.findRequiredViewAsType(source, R.id.login_num_iv, "field 'loginNumIv'", ImageView.class);
    target.loginPwEt = Utils.findRequiredViewAsType(source, R.id.login_pw_et, "field 'loginPwEt'", EditText.class);
    target.loginPwIv = Utils.findRequiredViewAsType(source, R.id.login_pw_iv, "field 'loginPwIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_forget_pw, "field 'loginForgetPw' and method 'clickForgetPw'");
    target.loginForgetPw = Utils.castView(view, R.id.login_forget_pw, "field 'loginForgetPw'", TextView.class);
    forgetPwView = view;
    // Debouncing drops a quick second tap, so one click opens a single ForgetPWActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPw();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_pw, "field 'loginRegisterPw' and method 'clickRegister'");
    target.loginRegisterPw = Utils.castView(view, R.id.login_register_pw, "field 'loginRegisterPw'", TextView.class);
    registerView = view;
    // Without debouncing, a double tap could start RegisterActivity twice with request code 555.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    target.loginAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wchat, "field 'loginWchat' and method 'clickWchatLogin'");
    target.loginWchat = Utils.castView(view, R.id.login_wchat, "field 'loginWchat'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWchatLogin();
      }
    });
    // Method-only lookup: the view must exist, but nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'clickSubmitBtn'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobileEt = null;
    target.loginNumIv = null;
    target.loginPwEt = null;
    target.loginPwIv = null;
    target.loginForgetPw = null;
    target.loginRegisterPw = null;
    target.loginAgreement = null;
    target.loginWchat = null;

    // Removing the listeners drops the anonymous classes that capture target.
    forgetPwView.setOnClickListener(null);
    forgetPwView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
