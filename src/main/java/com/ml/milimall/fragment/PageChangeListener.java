/*
 * Keeps the banner's dot indicators in step with the selected ViewPager page, giving the matching
 * dot guide_tip_1 and every other dot guide_tip_2.
 */
package com.ml.milimall.fragment;

import android.support.v4.view.ViewPager;

import com.ml.milimall.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final Fragment1 owner;

    PageChangeListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are shifted down by one before the modulo. With 3 dots, page 1 marks dot 0 and
        // page 4 marks dot 0 again because (4-1)%3 is 0.
        int banner = position - 1;
        for (int dot = 0; dot < this.owner.indicatorViews.length; dot++) {
            // For page 0, banner is -1 and Java's -1 % 3 is -1, which matches no dot.
            if (dot == banner % this.owner.indicatorViews.length) {
                this.owner.indicatorViews[dot].setImageResource(R.drawable.guide_tip_1);
            } else {
                this.owner.indicatorViews[dot].setImageResource(R.drawable.guide_tip_2);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
