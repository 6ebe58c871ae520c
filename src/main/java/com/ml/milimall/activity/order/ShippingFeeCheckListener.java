/*
 * On click, a positive shipping_fee in the map makes the presenter show the discount-use step;
 * otherwise it shows the deliver-time picker with the activity's date list, 2 and order_sn.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.presenter.OrderPresenter;

import java.util.Map;

class ShippingFeeCheckListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ShippingFeeCheckListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        // For example, "5.00" leads to the discount step and "0" to the time picker; a missing or
        // non-numeric fee throws.
        double d = Double.parseDouble((String) dataMap.get("shipping_fee"));
        if (d > 0.0D) {
            ((OrderPresenter) activity.presenter).showIsUseDiscount(activity.context);
        } else {
            ((OrderPresenter) activity.presenter).showDeliverTime(activity.context, activity.getDatelist(), 2, (String) dataMap.get("order_sn"));
        }
    }
}
