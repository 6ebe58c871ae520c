/*
 * Handles the result of a cart change request for CartPresenter. When a view is present it hides
 * progress. On ret_code 1 it toasts the server message and reloads the cart. Otherwise it toasts
 * the server message, or the generic submit failure text when the response is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * 购物车操作
 */
class ShoppingCarCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final CartPresenter presenter;

    ShoppingCarCallback(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) {
            return;
        }

        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (presenter.view == null) {
            return;
        }

        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            presenter.view.toast(response.getMsg());
            // Reloading after success keeps the shown cart in step with the server's copy.
            presenter.getShoppingCar();
        } else {
            String msg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
