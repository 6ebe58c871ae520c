/*
 * Handles a cart update reply for ShoppingCartPresenter. After progress is hidden, a ret_code of 1
 * shows the server message and calls getShoppingCar(1) to fetch the cart again, while any other
 * outcome only shows a toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class CartRefreshCallback extends HttpCallback<ResponseBean> {

final ShoppingCartPresenter presenter;


CartRefreshCallback(ShoppingCartPresenter presenter) {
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
        // The cart is fetched again only on success, so a failed update leaves the shown cart as
        // it was.
        presenter.getShoppingCar(1);
    } else {
        presenter.view.toast(response==null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg());
    }
}
}
