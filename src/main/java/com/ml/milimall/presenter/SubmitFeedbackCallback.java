/*
 * Reports the result of a goods detail submission. It hides progress, then shows the server
 * message through DialogHelper.showMToast on ret_code 1. Otherwise it shows a toast with the
 * server message, or the generic submit-failure string when the body is null. Nothing happens when
 * the view is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class SubmitFeedbackCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final GoodsDetailPresenter presenter;

    SubmitFeedbackCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A detached view means the callback returns without touching the UI.
        if(presenter.view==null)return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if(presenter.view==null)return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            DialogHelper.showMToast(presenter.activity, response.getMsg(), 1);
        } else {
            // Only a null response uses the resource string; a non-null failed response shows its
            // own message.
            String msg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
