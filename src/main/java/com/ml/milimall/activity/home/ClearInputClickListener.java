/*
 * Clears the search screen's input by setting its text to an empty string.
 */
package com.ml.milimall.activity.home;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {
  final SearchActivity activity;

  ClearInputClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.searchInputEt.setText("");
  }
}
