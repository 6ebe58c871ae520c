/*
 * Handles the reply to an address add or edit. Each path first checks that the view is still
 * attached, then hides the progress. A ret_code of 1 counts as success; anything else, or no
 * result at all, is reported as a toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class AddressSubmitCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final AddressPresenter presenter;

    AddressSubmitCallback(AddressPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // After the presenter detaches, the view is null and the callback does nothing.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean result) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // On ret_code 1 the server message shows and the screen returns 555 and closes.
        if (result != null && result.getRet_code() == 1) {
            presenter.view.toast(result.getMsg());
            presenter.view.submitSuccess();
        } else {
            // A null result falls back to the generic failure text; a non-null one shows the
            // server's message.
            String msg = result == null ? presenter.activity.getString(R.string.text_submit_fail) : result.getMsg();
            presenter.view.toast(msg);
        }
    }
}
