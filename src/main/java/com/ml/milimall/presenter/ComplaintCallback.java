/*
 * Handles the reply to a complaint posted by ComplaintPresenter, hiding the progress indicator
 * first in both methods. A ret_code of 1 toasts the server message and finishes the presenter's
 * activity. Any other result toasts the server message, or the submit-failure text for a null body
 * or a failed request.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class ComplaintCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final ComplaintPresenter presenter;

    ComplaintCallback(ComplaintPresenter complaintPresenter) {
        this.presenter = complaintPresenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        presenter.view.hideProgress();
        if (responseBean != null && responseBean.getRet_code() == 1) {
            presenter.view.toast(responseBean.getMsg());
            presenter.activity.finish();
        } else {
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_submit_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
        }
    }
}
