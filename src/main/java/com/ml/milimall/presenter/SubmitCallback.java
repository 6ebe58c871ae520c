/*
 * Handles the reply to an order submission sent by OrderPresenter. The stored value is the
 * argument for the follow-up reload. When the view is null, both outcomes return at once. On
 * ret_code 1 it calls getData with that value and mode 2, and leaves the progress indicator up. On
 * failure it toasts the server message, or the fail string for a null body, then hides the
 * progress indicator.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class SubmitCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final OrderPresenter owner;
    final String value;

    SubmitCallback(OrderPresenter orderPresenter, String value) {
        this.owner = orderPresenter;
        this.value = value;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (owner.view == null) {
            return;
        }
        owner.view.hideProgress();
        owner.view.toast(owner.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> value) {
        if (owner.view == null) {
            return;
        }
        if (value != null && value.getRet_code() == 1) {
            // The progress indicator is not hidden on this path; it stays visible while getData
            // runs.
            owner.getData(this.value, 2);
        } else {
            String errorMessage = value == null ? owner.activity.getString(R.string.text_submit_fail) : value.getMsg();
            owner.view.toast(errorMessage);
            owner.view.hideProgress();
        }
    }
}
