/*
 * Passes the delivery time slot list from an OrderPresenter request to the view's successPlaceData
 * on ret_code 1. Otherwise it toasts the server message or a fixed load-failure text. The progress
 * is hidden on every path that still has a view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.OrderDetailsDiscountView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;

//送货时间回调
class PlaceTimeCallback extends HttpUtils.HttpCallback<ResponseBean<List<PlaceTimeData>>> {
    final OrderPresenter presenter;
    PlaceTimeCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        ((OrderDetailsDiscountView) presenter.view).hideProgress();
        ((OrderDetailsDiscountView) presenter.view).toast(presenter.activity.getString(R.string.text_getdata_fail));

    }

    @Override
    public void onResponse(ResponseBean<List<PlaceTimeData>> response) {

        if (presenter.view == null) return;
        ((OrderDetailsDiscountView) presenter.view).hideProgress();
        // The data is forwarded exactly as returned, so on ret_code 1 an empty or null list still
        // reaches successPlaceData.
        if (response != null && response.getRet_code() == 1) {
            ((OrderDetailsDiscountView) presenter.view).successPlaceData(response.getData());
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
