/*
 * Click handler that closes the search screen by finishing its activity.
 */
package com.ml.milimall.activity.home;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final SearchActivity activity;

  FinishClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
