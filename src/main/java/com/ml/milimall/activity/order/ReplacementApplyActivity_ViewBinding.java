/*
 * Butter Knife view binding for ReplacementApplyActivity. The constructor finds each bound view in
 * the layout, stores it in the activity's fields and hooks the submit button to its click
 * listener. unbind nulls those fields and removes the listener, so the fields are valid only
 * between the two calls.
 */
package com.ml.milimall.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class ReplacementApplyActivity_ViewBinding implements Unbinder {
  private ReplacementApplyActivity target;

  private View submitBtnView;

  public ReplacementApplyActivity_ViewBinding(ReplacementApplyActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReplacementApplyActivity_ViewBinding(final ReplacementApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the field named, when the id is
    // absent or the view is not of the expected type.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // Kept separately so that unbind can still reach the button after clearing the activity's
    // submitBtn field.
    submitBtnView = view;
    view.setOnClickListener(new ReplacementApplyClickListener(this, target));
    target.replacementEmailEt = Utils.findRequiredViewAsType(source, R.id.replacement_email_et, "field 'replacementEmailEt'", EditText.class);
    target.replacementCauseEt = Utils.findRequiredViewAsType(source, R.id.replacement_cause_et, "field 'replacementCauseEt'", EditText.class);
    target.replacementCauseCount = Utils.findRequiredViewAsType(source, R.id.replacement_cause_count, "field 'replacementCauseCount'", TextView.class);
    target.replacementRules = Utils.findRequiredViewAsType(source, R.id.replacement_rules, "field 'replacementRules'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplacementApplyActivity target = this.target;
    // Fails on a repeated unbind, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.submitBtn = null;
    target.replacementEmailEt = null;
    target.replacementCauseEt = null;
    target.replacementCauseCount = null;
    target.replacementRules = null;

    // Removing the click listener keeps later taps from calling into the unbound activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
