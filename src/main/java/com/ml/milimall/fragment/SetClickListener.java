/*
 * Passes a debounced click on the frag4_me_set view to Fragment4.clickSet. Fragment4_ViewBinding
 * creates this listener and attaches it to that view.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetClickListener extends DebouncingOnClickListener {
  final Fragment4_ViewBinding binding;

  final Fragment4 fragment;

  SetClickListener(Fragment4_ViewBinding binding, Fragment4 fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickSet();
  }
}
