/*
 * Handles the forgot-password result for ForgotPwPresenter. Both paths return early when there is
 * no view, then hide progress. On ret_code 1 it toasts the server message and finishes the
 * activity. Otherwise DialogHelper shows the server message, or a fixed failure text when the
 * response is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * 忘记密码
 * /v1/site/forgot
 */
class ForgotPwCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final ForgotPwPresenter presenter;

    ForgotPwCallback(ForgotPwPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // With no view to update, the result is dropped before any UI call.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_forget_pw_fail), 2);
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            presenter.view.toast(response.getMsg());
            presenter.activity.finish();
        } else {
            String msg = response == null ? presenter.activity.getString(R.string.text_forget_pw_fail) : response.getMsg();
            DialogHelper.showMToast(presenter.activity, msg, 2);
        }
    }
}
