/*
 * Handles the reply to a request returning a ShoppingCarDataRoot for ShoppingCarPresenter. Both
 * methods return at once when the presenter has no view; otherwise they hide the progress
 * indicator. A ret_code of 1 hands the data to successCarData. Any other code shows the server's
 * message, and a null body or a failed request shows text_getdata_fail.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class ShoppingCarCallback4 extends HttpUtils.HttpCallback<ResponseBean<ShoppingCarDataRoot>> {
    final ShoppingCarPresenter presenter;

    ShoppingCarCallback4(ShoppingCarPresenter shoppingCarPresenter) {
        this.presenter = shoppingCarPresenter;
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
    public void onResponse(ResponseBean<ShoppingCarDataRoot> responseBean) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        if (responseBean != null && responseBean.getRet_code() == 1) {
            presenter.view.successCarData(responseBean.getData());
        } else {
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_getdata_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
        }
    }
}
