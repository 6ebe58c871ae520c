/*
 * Delivers the home page data response to the HomePresenter's view. After checking the view is
 * present and hiding progress, ret_code 1 passes the data to successData. Any other code toasts
 * the server message. A null response or a network error toasts the generic load failure text.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.HomeData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * 首页数据
 */
class HomeDataCallback extends HttpUtils.HttpCallback<ResponseBean<HomeData>> {

    final HomePresenter presenter;

    HomeDataCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) {
            return;
        }

        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<HomeData> response) {
        if (presenter.view == null) {
            return;
        }

        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successData(response.getData());
        } else {
            String msg = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }

}
