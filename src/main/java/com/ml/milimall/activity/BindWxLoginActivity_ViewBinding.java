package com.ml.milimall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class BindWxLoginActivity_ViewBinding implements Unbinder {
  private BindWxLoginActivity target;

  private View regSendCodeView;

  private View submitBtnView;

  public BindWxLoginActivity_ViewBinding(BindWxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWxLoginActivity_ViewBinding(final BindWxLoginActivity target, View source) {
    this.target = target;

    View view;
    target.regCloseIv = Utils.findRequiredViewAsType(source, R.id.reg_close_iv, "field 'regCloseIv'", ImageView.class);
    target.regMobileEt = Utils.findRequiredViewAsType(source, R.id.reg_mobile_et, "field 'regMobileEt'", EditText.class);
    target.regNumIv = Utils.findRequiredViewAsType(source, R.id.reg_num_iv, "field 'regNumIv'", ImageView.class);
    target.regCodeEt = Utils.findRequiredViewAsType(source, R.id.reg_code_et, "field 'regCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_send_code, "field 'regSendCode' and method 'clickCodeBtn'");
    target.regSendCode = Utils.castView(view, R.id.reg_send_code, "field 'regSendCode'", TextView.class);
    regSendCodeView = view;
    // Debounced, so rapid repeated taps call clickCodeBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCodeBtn();
      }
    });
    target.codeBody = Utils.findRequiredViewAsType(source, R.id.code_body, "field 'codeBody'", LinearLayout.class);
    target.regToLogin = Utils.findRequiredViewAsType(source, R.id.reg_to_login, "field 'regToLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    target.regAgreement = Utils.findRequiredViewAsType(source, R.id.reg_agreement, "field 'regAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    BindWxLoginActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regCloseIv = null;
    target.regMobileEt = null;
    target.regNumIv = null;
    target.regCodeEt = null;
    target.regSendCode = null;
    target.codeBody = null;
    target.regToLogin = null;
    target.submitBtn = null;
    target.regAgreement = null;

    // The listeners are cleared so the views stop referencing the activity after unbind.
    regSendCodeView.setOnClickListener(null);
    regSendCodeView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
