/*
 * Butter Knife view binding for RefundApplyActivity. The constructor looks up each bound view in
 * the layout, assigns it to the activity's fields and attaches the submit button's click listener.
 * unbind clears those fields and detaches the listener, so the activity's view fields hold views
 * only between construction and unbind.
 */
package com.ml.milimall.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  private RefundApplyActivity target;

  private View submitBtnView;

  public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so the layout and the fields must agree.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // The submit view is kept in its own field so that unbind can still remove its listener after
    // the activity's field is cleared.
    submitBtnView = view;
    view.setOnClickListener(new RefundSubmitClickListener(this, target));
    target.refundEmailEt = Utils.findRequiredViewAsType(source, R.id.refund_email_et, "field 'refundEmailEt'", EditText.class);
    target.headAllCheck = Utils.findRequiredViewAsType(source, R.id.head_all_check, "field 'headAllCheck'", CheckBox.class);
    target.refundCauseEt = Utils.findRequiredViewAsType(source, R.id.refund_cause_et, "field 'refundCauseEt'", EditText.class);
    target.refundCauseTv = Utils.findRequiredViewAsType(source, R.id.refund_cause_tv, "field 'refundCauseTv'", TextView.class);
    target.refundRulesTv = Utils.findRequiredViewAsType(source, R.id.refund_rules_tv, "field 'refundRulesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundApplyActivity target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.submitBtn = null;
    target.refundEmailEt = null;
    target.headAllCheck = null;
    target.refundCauseEt = null;
    target.refundCauseTv = null;
    target.refundRulesTv = null;

    // Detaching the listener stops later clicks from reaching the activity once it is unbound.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
