package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.mvp.presenter.DetailPresenter;

import java.util.Map;

/**
 * Same behaviour as ViewLogisticsListener, using the order map passed at construction.
 */
class ViewLogisticsDetailListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ViewLogisticsDetailListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        ((DetailPresenter) activity.presenter).showViewLogistics(activity.context, dataMap, 0);
    }
}
