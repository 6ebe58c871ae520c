/*
 * Handles the order-detail reply for RefundPresenter. If the view is detached (null), both paths
 * return at once. Otherwise progress is hidden; ret_code 1 hands the data to the view, and any
 * other code or a null response shows a toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.OrderDetailsData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class OrderDetailsCallback2 extends HttpUtils.HttpCallback<ResponseBean<OrderDetailsData>> {
    final RefundPresenter presenter;

    OrderDetailsCallback2(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.hideProgress();
        this.presenter.view.toast(this.presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<OrderDetailsData> response) {
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            this.presenter.view.successData(response.getData());
        } else {
            // A null response has no server message, so the local text_getdata_fail string is
            // shown instead.
            String errorMessage = response == null ? this.presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            this.presenter.view.toast(errorMessage);
        }
    }
}
