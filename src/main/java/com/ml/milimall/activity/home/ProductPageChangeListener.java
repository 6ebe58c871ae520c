/*
 * Keeps ProductActivity's indicator dots in step with the ViewPager by highlighting the dot for
 * the selected page.
 */
package com.ml.milimall.activity.home;

import android.support.v4.view.ViewPager;

import com.ml.milimall.R;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductActivity activity;

    ProductPageChangeListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index is lowered by one before it is mapped to a dot. For example, with 3 dots,
        // selecting page 4 gives 3, and 3 % 3 selects dot 0.
        int currentactivity = position - 1;//真正的位置
        // Every dot is reset on each selection: the matching dot gets guide_tip_1 and all the
        // others get guide_tip_3, so at most one is highlighted.
        for (int i = 0; i < activity.indicatorViews.length; i++) {
            if (i == currentactivity % activity.indicatorViews.length) {
                activity.indicatorViews[i].setImageResource(R.drawable.guide_tip_1);
            } else {
                activity.indicatorViews[i].setImageResource(R.drawable.guide_tip_3);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
