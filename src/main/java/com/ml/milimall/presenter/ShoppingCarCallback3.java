/*
 * Delivers the shopping cart fetched for CartPresenter to its view. A ret_code of 1 passes the
 * data to successCarData, and any other reply or a network error shows a fetch-failure toast.
 * Progress is hidden on each path that still has a view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class ShoppingCarCallback3 extends HttpCallback<ResponseBean<ShoppingCarDataRoot>> {

final CartPresenter presenter;

ShoppingCarCallback3(CartPresenter presenter) {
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
public void onResponse(ResponseBean<ShoppingCarDataRoot> response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        // getData is passed as it is, so the view must cope with a null cart.
        presenter.view.successCarData(response.getData());
    } else {
        presenter.view.toast(response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg());
    }
}
}
