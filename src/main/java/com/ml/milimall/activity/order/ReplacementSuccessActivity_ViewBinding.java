/*
 * Butter Knife binding for ReplacementSuccessActivity. It assigns the success text and submit
 * button views from the layout and clears them on unbind. No click handler is attached here,
 * because the activity sets its own listener in initDataAsync.
 */
package com.ml.milimall.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class ReplacementSuccessActivity_ViewBinding implements Unbinder {
  private ReplacementSuccessActivity target;

  public ReplacementSuccessActivity_ViewBinding(ReplacementSuccessActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReplacementSuccessActivity_ViewBinding(ReplacementSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // is not a TextView.
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplacementSuccessActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successTv = null;
    target.submitBtn = null;
  }
}
