/*
 * Handles the reply to OrderListPresenter.submitDel. It hides the progress indicator and toasts
 * any failure. On success it shows the server message and then either reloads the grouped list or
 * removes one row.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;

import java.util.Map;

class DeleteOrderCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final int position;
    final OrderListPresenter owner;

    DeleteOrderCallback(OrderListPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // A null view means there is no screen to update, so the reply is dropped before any UI
        // call.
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
        // Only ret_code 1 counts as success. A null body falls back to the generic submit-fail
        // text, and any other code shows the server's msg.
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_submit_fail) : response.getMsg();
            owner.view.toast(msg);
            return;
        }
        DialogHelper.showMToast(owner.activity, response.getMsg(), 1);
        // -1 means the whole list is reloaded instead of removing one row
        if (position == -1) {
            owner.getDataList();
        } else {
            owner.view.delSuccess(position);
        }
    }
}
