/*
 * Binds the message screen's three EditTexts and its submit button to the activity's fields, and
 * routes submit clicks to OnlineMsgSubmitClickListener. unbind reverses both. Binding and
 * unbinding pair once: unbind nulls target, so a second call throws IllegalStateException.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class OnlineMsgActivity_ViewBinding implements Unbinder {

  private OnlineMsgActivity target;

  private View submitView;

  public OnlineMsgActivity_ViewBinding(OnlineMsgActivity activity) {
    // Uses the window's decor view as the lookup root, so the layout set in initView must already
    // contain every id, or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    OnlineMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineTitleEt = null;
    target.onlineContentEt = null;
    target.onlineEmailEt = null;
    target.submitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }

  public OnlineMsgActivity_ViewBinding(OnlineMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.onlineTitleEt = Utils.findRequiredViewAsType(source, R.id.online_title_et, "field 'onlineTitleEt'", EditText.class);
    target.onlineContentEt = Utils.findRequiredViewAsType(source, R.id.online_content_et, "field 'onlineContentEt'", EditText.class);
    target.onlineEmailEt = Utils.findRequiredViewAsType(source, R.id.online_email_et, "field 'onlineEmailEt'", EditText.class);
    View view;
    // A single lookup serves both the submitBtn field and the click listener. The view is kept in
    // submitView so unbind can still detach the listener after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new OnlineMsgSubmitClickListener(this, target));
  }
}
