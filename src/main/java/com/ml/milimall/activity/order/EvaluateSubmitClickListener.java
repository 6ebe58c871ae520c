/*
 * Routes a debounced click on the evaluation submit button to EvaluateActivity.clickSubmit, so
 * extra taps that arrive before the debounce resets are dropped.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateSubmitClickListener extends DebouncingOnClickListener {
  final EvaluateActivity_ViewBinding binding;

  final EvaluateActivity target;

  EvaluateSubmitClickListener(EvaluateActivity_ViewBinding binding, EvaluateActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.clickSubmit();
  }
}
