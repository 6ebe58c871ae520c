/*
 * Handles the reply to the billing-address delete request. Both outcomes first hide the progress
 * indicator. A ret_code of 1 toasts the server message and calls submitSuccess. Any other reply
 * toasts the server message, or a generic submit-failure string when there is no body.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class DeleteAddressCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final AddressPresenter4 presenter;

    DeleteAddressCallback(AddressPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A null view means no screen is attached, so the reply is dropped without touching the
        // UI.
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

        // Only ret_code 1 counts as success; a reply with 0 takes the else branch and shows the
        // server's msg.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.toast(response.getMsg());
            presenter.view.submitSuccess();
        } else {
            String msg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
