/*
 * Forwards a click on the evaluation screen's complete button to EvaluateActivity.clickComplete,
 * through Butter Knife's debouncing base class so that rapid repeat taps are suppressed.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateCompleteClickListener extends DebouncingOnClickListener {
  final EvaluateActivity_ViewBinding binding;

  final EvaluateActivity target;

  EvaluateCompleteClickListener(EvaluateActivity_ViewBinding binding, EvaluateActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.clickComplete();
  }
}
