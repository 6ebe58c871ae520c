/*
 * Routes a debounced click to Guide2Activity.clickStart; DebouncingOnClickListener calls doClick
 * only for the clicks it lets through, so rapid repeat taps are dropped.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide2StartClickListener extends DebouncingOnClickListener {

  final Guide2Activity_ViewBinding binding;

  final Guide2Activity target;

  Guide2StartClickListener(Guide2Activity_ViewBinding binding, Guide2Activity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickStart();
  }
}
