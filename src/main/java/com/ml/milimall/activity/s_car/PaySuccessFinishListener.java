/*
 * Closes the payment-success screen on a plain click; unlike the order-screen listeners it has no
 * debouncing.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

class PaySuccessFinishListener implements View.OnClickListener {

    final PaySuccessActivity activity;

    PaySuccessFinishListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
