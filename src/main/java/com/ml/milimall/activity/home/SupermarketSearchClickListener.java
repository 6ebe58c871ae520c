/*
 * Opens the search screen on click, started for a result with request code 555, the same code used
 * when opening a product.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

class SupermarketSearchClickListener implements View.OnClickListener {
  final SupermarketActivity activity;

  SupermarketSearchClickListener(SupermarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity.context, SearchActivity.class);
    activity.startActivityForResult(intent, 555);
  }
}
