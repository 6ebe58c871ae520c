/*
 * Writes the page position into the preview activity's indicator each time the pager selects a
 * page; the two scroll callbacks do nothing.
 */
package com.ml.milimall.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "current/total" indicator in step with the page shown.
 */
class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyPreviewActivity activity;

    PreviewPageChangeListener(MyPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so page 0 of 5 images shows "1/5".
        activity.indicatorText.setText((position + 1) + "/" + activity.images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
