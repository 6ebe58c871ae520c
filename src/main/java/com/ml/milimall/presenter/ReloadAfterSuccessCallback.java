/*
 * Handles a submit reply for OrderPresenter. Failures hide progress and toast. Success toasts the
 * server message and calls getData with the stored id and 2.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

import java.util.Map;

class ReloadAfterSuccessCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final String id;
    final OrderPresenter owner;

    ReloadAfterSuccessCallback(OrderPresenter owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if (owner.view == null) {
            return;
        }
        owner.view.hideProgress();
        owner.view.toast(owner.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> response) {
        if (owner.view == null) {
            return;
        }
        owner.view.hideProgress();
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_submit_fail) : response.getMsg();
            owner.view.toast(msg);
            return;
        }
        owner.view.toast(response.getMsg());
        // id is the one given at construction, so the follow-up load uses the same order id that
        // was passed in with this callback.
        owner.getData(id, 2);
    }
}
