/*
 * Holds the exchange and refund record activity as a TabLayout selection listener. All three tab
 * callbacks have empty bodies, so selecting, leaving or reselecting a tab triggers nothing here.
 */
package com.ml.milimall.activity.order;

import android.support.design.widget.TabLayout;

class ExchangeRefundRecordTabListener implements TabLayout.OnTabSelectedListener {

    final ExchangeRefundRecordActivity activity;

    ExchangeRefundRecordTabListener(ExchangeRefundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
