/*
 * On click, passes the activity's context, the whole order map and 0 to
 * OrderPresenter.showViewLogistics; ViewLogisticsSubListener makes the same call with 1.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.presenter.OrderPresenter;

import java.util.Map;

class ViewLogisticsListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ViewLogisticsListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        ((OrderPresenter) activity.presenter).showViewLogistics(activity.context, dataMap, 0);
    }
}
