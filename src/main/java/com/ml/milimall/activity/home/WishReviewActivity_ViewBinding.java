/*
 * Binds WishReviewActivity's review text view and wires the submit button to clickSubmit through a
 * debounced listener; unbind reverses both.
 */
package com.ml.milimall.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class WishReviewActivity_ViewBinding implements Unbinder {
  private WishReviewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View submitView;

  public WishReviewActivity_ViewBinding(WishReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WishReviewActivity_ViewBinding(WishReviewActivity target, View source) {
    this.target = target;

    View view;
    target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    // findRequiredView throws if the submit button is missing from the layout, naming clickSubmit
    // in the error.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new WishReviewSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    WishReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTv = null;

    // Removing the listener drops the references to the binding and the activity that the button
    // was holding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
