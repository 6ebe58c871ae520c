/*
 * Handles the order details reply for an OrderPresenter whose view is an OrderDetailsDiscountView.
 * After hiding the progress, it gives the OrderDetailsData to successData on ret_code 1. Any other
 * result shows the server message or a fixed load-failure text.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.OrderDetailsData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.OrderDetailsDiscountView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

//订单详情回调
class OrderDetailsCallback extends HttpUtils.HttpCallback<ResponseBean<OrderDetailsData>> {
    final OrderPresenter presenter;
    OrderDetailsCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        ((OrderDetailsDiscountView) presenter.view).hideProgress();
        ((OrderDetailsDiscountView) presenter.view).toast(presenter.activity.getString(R.string.text_getdata_fail));

    }

    @Override
    public void onResponse(ResponseBean<OrderDetailsData> response) {

        if (presenter.view == null) return;
        ((OrderDetailsDiscountView) presenter.view).hideProgress();
        // A null response falls into the failure branch and uses the string resource, because
        // there is no server message to show.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successData(response.getData());
        }else {
            String msg;
            if (response == null){
                msg = presenter.activity.getString(R.string.text_getdata_fail);
            }else {
                msg = response.getMsg();
            }
            presenter.view.toast(msg);

        }
    }
}
