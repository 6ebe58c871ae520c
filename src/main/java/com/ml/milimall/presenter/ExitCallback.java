/*
 * Handles the server reply to a request sent by OrderCommentPresenter. Both outcomes do nothing if
 * the view is null, and otherwise hide the progress indicator. On ret_code 1 it toasts the
 * message, sets the activity result to 666, and finishes the activity, so the launching screen
 * gets that code. On failure it toasts the server message, or the submit-fail string when the body
 * is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class ExitCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final OrderCommentPresenter presenter;

    ExitCallback(OrderCommentPresenter orderCommentPresenter) {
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
            // The result is set before finish() so that it reaches the caller.
            presenter.activity.setResult(666);
            presenter.activity.finish();
        } else {
            String errorMessage = value == null ? presenter.activity.getString(R.string.text_submit_fail) : value.getMsg();
            presenter.view.toast(errorMessage);
        }
    }
}
