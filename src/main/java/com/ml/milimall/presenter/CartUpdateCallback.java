/*
 * Handles the reply to a cart update from ShoppingCarPresenter, with the same flow as
 * CartSubmitCallback. A ret_code of 1 toasts the message and reloads the cart with getShoppingCar.
 * A failure toasts the server message, or the submit-fail string if the body is null. Nothing is
 * done when the view has been detached.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class CartUpdateCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final ShoppingCarPresenter presenter;

    CartUpdateCallback(ShoppingCarPresenter shoppingCarPresenter) {
        presenter = shoppingCarPresenter;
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
    public void onResponse(ResponseBean value) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // Only ret_code 1 leads to a reload; every other code keeps the cart shown as it is.
        if (value != null && value.getRet_code() == 1) {
            presenter.view.toast(value.getMsg());
            presenter.getShoppingCar();
        } else {
            String errorMessage = value == null ? presenter.activity.getString(R.string.text_submit_fail) : value.getMsg();
            presenter.view.toast(errorMessage);
        }
    }
}
