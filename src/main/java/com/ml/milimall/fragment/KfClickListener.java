/*
 * Passes a debounced click on the frag4_me_kf view to Fragment4.clickKf. Fragment4_ViewBinding
 * creates this listener and attaches it.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KfClickListener extends DebouncingOnClickListener {
  final Fragment4_ViewBinding binding;

  final Fragment4 fragment;

  KfClickListener(Fragment4_ViewBinding binding, Fragment4 fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickKf();
  }
}
