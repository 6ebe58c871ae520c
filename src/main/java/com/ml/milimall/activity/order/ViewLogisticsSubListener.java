/*
 * On click, passes the activity's context, the whole order map and 1 to
 * OrderPresenter.showViewLogistics, where the other logistics listeners here pass 0.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.presenter.OrderPresenter;

import java.util.Map;

class ViewLogisticsSubListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ViewLogisticsSubListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        ((OrderPresenter) activity.presenter).showViewLogistics(activity.context, dataMap, 1);
    }
}
