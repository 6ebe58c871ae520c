/*
 * Passes each debounced click on the register link to Fragment4.clickRegister; the stored binding
 * reference plays no part in handling it.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the register link to Fragment4.clickRegister.
 */
class RegisterClickListener extends DebouncingOnClickListener {
  final Fragment4_ViewBinding binding;

  final Fragment4 fragment;

  RegisterClickListener(Fragment4_ViewBinding binding, Fragment4 fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  /**
   * Only clicks let through by DebouncingOnClickListener arrive here.
   */
  @Override
  public void doClick(View view) {
    fragment.clickRegister();
  }
}
