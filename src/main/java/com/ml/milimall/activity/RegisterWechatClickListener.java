/*
 * Passes a debounced click to RegisterActivity.clickWchatLogin, which starts WeChat authorization
 * through the activity's UMShareAPI and its shareListener.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterWechatClickListener extends DebouncingOnClickListener {

  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterWechatClickListener(RegisterActivity_ViewBinding binder, RegisterActivity activity) {
    binding = binder;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickWchatLogin();
  }
}
