/*
 * Connects the views of a ForgetPWActivity layout to the activity's fields, and routes clicks on
 * the close icon, the send-code text and the submit button to clickClose, clickCodeBtn and
 * clickSubmitBtn. The constructor does every lookup at once, so the activity's content view must
 * already be set when it runs. unbind reverses this exactly once, clearing the fields and
 * detaching the three listeners.
 */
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

public class ForgetPWActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private ForgetPWActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the matching fields in target are cleared
   * separately.
   */
  private View closeView;

  private View sendCodeView;

  private View submitView;

  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    // Uses the window's decor view as the search root, so each id is found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks close_iv; the quoted text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'clickClose'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls clickClose
    // once; the anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.forgetMobileEt = Utils.findRequiredViewAsType(source, R.id.forget_mobile_et, "field 'forgetMobileEt'", EditText.class);
    target.forgetNumIv = Utils.findRequiredViewAsType(source, R.id.forget_num_iv, "field 'forgetNumIv'", ImageView.class);
    target.forgetCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'forgetCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_send_code, "field 'forgetSendCode' and method 'clickCodeBtn'");
    target.forgetSendCode = Utils.castView(view, R.id.forget_send_code, "field 'forgetSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCodeBtn();
      }
    });
    target.codeBody = Utils.findRequiredViewAsType(source, R.id.code_body, "field 'codeBody'", LinearLayout.class);
    target.forgetPwEt = Utils.findRequiredViewAsType(source, R.id.forget_pw_et, "field 'forgetPwEt'", EditText.class);
    target.forgetPwIv = Utils.findRequiredViewAsType(source, R.id.forget_pw_iv, "field 'forgetPwIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPWActivity target = this.target;
    // Nulling this.target before anything else makes any later unbind throw instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.forgetMobileEt = null;
    target.forgetNumIv = null;
    target.forgetCodeEt = null;
    target.forgetSendCode = null;
    target.codeBody = null;
    target.forgetPwEt = null;
    target.forgetPwIv = null;
    target.submitBtn = null;
    target.titleTv = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity, so
    // the views no longer keep it reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
