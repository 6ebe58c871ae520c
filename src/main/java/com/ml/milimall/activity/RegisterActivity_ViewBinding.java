/*
 * Connects RegisterActivity's fields and click methods to views found under a root view. The
 * constructor looks up each view by id, assigns it to the activity's field, and attaches a
 * listener that calls the matching activity method. unbind reverses this once by clearing the
 * fields and detaching the listeners; a second call throws IllegalStateException.
 */
package com.ml.milimall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View sendCodeView;

  private View toLoginView;

  private View submitView;

  private View wchatLoginView;

  private View closeView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the layout lacks the id.
    target.regMobileEt = Utils.findRequiredViewAsType(source, R.id.reg_mobile_et, "field 'regMobileEt'", EditText.class);
    target.regNumIv = Utils.findRequiredViewAsType(source, R.id.reg_num_iv, "field 'regNumIv'", ImageView.class);
    target.regCodeEt = Utils.findRequiredViewAsType(source, R.id.reg_code_et, "field 'regCodeEt'", EditText.class);
    // A view with a click method is found once, then cast for its field and given a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.reg_send_code, "field 'regSendCode' and method 'clickCodeBtn'");
    target.regSendCode = Utils.castView(view, R.id.reg_send_code, "field 'regSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new RegisterCodeClickListener(this, target));
    target.codeBody = Utils.findRequiredViewAsType(source, R.id.code_body, "field 'codeBody'", LinearLayout.class);
    target.regPwEt = Utils.findRequiredViewAsType(source, R.id.reg_pw_et, "field 'regPwEt'", EditText.class);
    target.regPwIv = Utils.findRequiredViewAsType(source, R.id.reg_pw_iv, "field 'regPwIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reg_to_login, "field 'regToLogin' and method 'clickToLogin'");
    target.regToLogin = Utils.castView(view, R.id.reg_to_login, "field 'regToLogin'", TextView.class);
    toLoginView = view;
    view.setOnClickListener(new RegisterLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    target.regAgreement = Utils.findRequiredViewAsType(source, R.id.reg_agreement, "field 'regAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wchat, "field 'loginWchat' and method 'clickWchatLogin'");
    target.loginWchat = Utils.castView(view, R.id.login_wchat, "field 'loginWchat'", ImageView.class);
    wchatLoginView = view;
    view.setOnClickListener(new RegisterWechatClickListener(this, target));
    // reg_close_iv has no field; it is looked up only to route its clicks to clickToLogin, the
    // same method reg_to_login uses.
    view = Utils.findRequiredView(source, R.id.reg_close_iv, "method 'clickToLogin'");
    closeView = view;
    view.setOnClickListener(new RegisterCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading target first and nulling it before the rest makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regMobileEt = null;
    target.regNumIv = null;
    target.regCodeEt = null;
    target.regSendCode = null;
    target.codeBody = null;
    target.regPwEt = null;
    target.regPwIv = null;
    target.regToLogin = null;
    target.submitBtn = null;
    target.regAgreement = null;
    target.loginWchat = null;

    // The listeners are removed so the views no longer point back to the activity through them.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    wchatLoginView.setOnClickListener(null);
    wchatLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
