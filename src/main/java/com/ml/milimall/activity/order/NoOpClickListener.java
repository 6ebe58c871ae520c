/*
 * Click listener whose onClick has an empty body, so a click on a view it is set on does nothing.
 */
package com.ml.milimall.activity.order;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final OrderProcessActivity activity;

    @Override
    public void onClick(View view1) {
    }

    NoOpClickListener(OrderProcessActivity orderprocessactivity) {
        this.activity = orderprocessactivity;
    }

}
