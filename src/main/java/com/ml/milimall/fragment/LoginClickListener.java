/*
 * Passes each debounced click on the login link to Fragment4.clickLogin; the binding reference is
 * stored but not used by the click.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the login link to Fragment4.clickLogin.
 */
class LoginClickListener extends DebouncingOnClickListener {
  final Fragment4_ViewBinding binding;

  final Fragment4 fragment;

  LoginClickListener(Fragment4_ViewBinding binding, Fragment4 fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  /**
   * Only clicks that DebouncingOnClickListener lets through reach this method.
   */
  @Override
  public void doClick(View view) {
    fragment.clickLogin();
  }
}
