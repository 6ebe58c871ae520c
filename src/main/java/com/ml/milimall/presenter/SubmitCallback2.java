/*
 * Reports the outcome of a ShoppingCartPresenter submission only as a toast. It shows the server
 * message on ret_code 1, and the server message or a fixed failure text otherwise. Unlike
 * CartRefreshCallback, it does not fetch the cart again.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class SubmitCallback2 extends HttpCallback<ResponseBean> {

final ShoppingCartPresenter presenter;


SubmitCallback2(ShoppingCartPresenter presenter) {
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
    } else {
        presenter.view.toast(response==null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg());
    }
}
}
