/*
 * Toggles MyPreviewActivity's bars on any pager item tap, hiding them when barsVisible is true and
 * showing them otherwise; position and url are ignored.
 */
package com.ml.milimall.activity;

import com.ml.milimall.adapter.PreviewPagerAdapter;

class PreviewItemClickListener implements PreviewPagerAdapter.PreviewItemClickCallback {

  final MyPreviewActivity activity;

  PreviewItemClickListener(MyPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position, String url) {
    if (activity.barsVisible) {
      activity.hideBars();
    } else {
      activity.showBars();
    }
  }
}
