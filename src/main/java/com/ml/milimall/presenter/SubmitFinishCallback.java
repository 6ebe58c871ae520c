/*
 * Handles the reply to an OrderCommentPresenter submission in the same way as ExitCallback. A null
 * view stops all work; otherwise progress is hidden. On ret_code 1 it toasts the message, sets
 * result 666 and finishes the activity. Any other reply toasts the server message, or the
 * submit-fail string when the body is null, and leaves the screen open.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class SubmitFinishCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final OrderCommentPresenter presenter;

    SubmitFinishCallback(OrderCommentPresenter orderCommentPresenter) {
        presenter = orderCommentPresenter;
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
        if (value != null && value.getRet_code() == 1) {
            presenter.view.toast(value.getMsg());
            presenter.activity.setResult(666);
            presenter.activity.finish();
        } else {
            String errorMessage = value == null ? presenter.activity.getString(R.string.text_submit_fail) : value.getMsg();
            presenter.view.toast(errorMessage);
        }
    }
}
