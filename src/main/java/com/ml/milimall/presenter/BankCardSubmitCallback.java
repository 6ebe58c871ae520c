/*
 * Handles the reply to a bank card submission. It hides the progress indicator, shows the server's
 * message or a fixed failure text, and calls submitSuccess on the view only when ret_code is 1.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class BankCardSubmitCallback extends HttpCallback<ResponseBean> {

final BankCardPresenter presenter;


BankCardSubmitCallback(BankCardPresenter presenter) {
    this.presenter = presenter;
}

@Override
public void onError(Request request, Exception e) {
    // Skips all UI work when the presenter no longer holds a view.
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
        presenter.view.submitSuccess();
    } else {
        // A null reply falls back to the local failure string; otherwise the server's message is
        // shown as it is.
        presenter.view.toast(response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg());
    }
}
}
