/*
 * Handles the reply to a request returning a list of PlaceTimeData for OrderListPresenter. Nothing
 * happens when the presenter has no view; otherwise the progress indicator is hidden. A ret_code
 * of 1 passes the list to successPlaceData. Any other result, or a failed request, toasts the
 * server message or the text_getdata_fail fallback.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;

class PlaceTimeCallback3 extends HttpUtils.HttpCallback<ResponseBean<List<PlaceTimeData>>> {
    final OrderListPresenter presenter;

    PlaceTimeCallback3(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<List<PlaceTimeData>> responseBean) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        if (responseBean != null && responseBean.getRet_code() == 1) {
            presenter.view.successPlaceData(responseBean.getData());
        } else {
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_getdata_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
        }
    }
}
