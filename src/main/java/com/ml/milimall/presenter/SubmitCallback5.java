/*
 * Handles the add-to-cart reply for GoodsPresenter. The spec dialog is held so it stays open on
 * any failure, keeping the chosen spec and quantity for another try. It is dismissed only when
 * ret_code is 1, after which the server's message is shown as a toast.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;

class SubmitCallback5 extends HttpUtils.HttpCallback<ResponseBean> {
    final GoodsPresenter owner;
    final Dialog dialog;

    SubmitCallback5(GoodsPresenter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if (owner.view == null) return;
        owner.view.hideProgress();
        owner.view.toast(owner.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        // With no view attached nothing runs, so the dialog is not dismissed either.
        if (owner.view == null) return;
        owner.view.hideProgress();
        if (responseBean == null || responseBean.getRet_code() != 1) {
            String msg = responseBean == null ? owner.activity.getString(R.string.text_submit_fail) : responseBean.getMsg();
            owner.view.toast(msg);
        } else {
            dialog.dismiss();
            DialogHelper.showMToast(owner.activity, responseBean.getMsg(), 1);
        }
    }
}
