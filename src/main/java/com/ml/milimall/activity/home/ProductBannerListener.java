/*
 * Banner listener that holds a ProductActivity reference. OnBannerClick receives the tapped banner
 * position and takes no action.
 */
package com.ml.milimall.activity.home;

import com.youth.banner.listener.OnBannerListener;

class ProductBannerListener implements OnBannerListener {
    final ProductActivity activity;

    ProductBannerListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
