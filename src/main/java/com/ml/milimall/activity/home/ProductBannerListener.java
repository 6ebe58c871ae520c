package com.ml.milimall.activity.home;

import com.youth.banner.a.a_2;

/**
 * Banner clicks are received but do nothing.
 */
class ProductBannerListener implements a_2 {
    final ProductActivity activity;

    ProductBannerListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
