package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the order list's bottom bar to Fragment3.clickHistoryRecord, which
 * opens the order history after the login check.
 */
class HistoryRecordClickListener extends DebouncingOnClickListener {
  final Fragment3_ViewBinding binding;

  final Fragment3 fragment;

  HistoryRecordClickListener(Fragment3_ViewBinding binding, Fragment3 fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickHistoryRecord();
  }
}
