package com.ml.milimall.fragment;

import android.support.v4.view.ViewPager;

import com.ml.milimall.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final Fragment1 owner;

    PageChangeListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Pages are offset by one, and the modulo wraps. With 3 indicators, pages 1 and 4 light
        // dot 0. Page 0 gives -1, which matches no dot.
        int i2 = i - 1;
        for (int i3 = 0; i3 < this.owner.indicatorViews.length; i3++) {
            if (i3 == i2 % this.owner.indicatorViews.length) {
                this.owner.indicatorViews[i3].setImageResource(R.drawable.guide_tip_1);
            } else {
                this.owner.indicatorViews[i3].setImageResource(R.drawable.guide_tip_2);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
