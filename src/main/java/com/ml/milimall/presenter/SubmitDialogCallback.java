/*
 * Handles the result of a submission from a goods detail dialog. On ret_code 1 it dismisses the
 * given dialog, sets the activity's result code to 555 and shows the server message through
 * DialogHelper. On failure the dialog stays open and a toast shows the server message or the
 * generic submit-failure string.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class SubmitDialogCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final GoodsDetailPresenter presenter;
    final Dialog dialog;

    SubmitDialogCallback(GoodsDetailPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        // With no view attached, both the dialog and the activity result are left untouched.
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            dialog.dismiss();
            // setResult only records the code; the caller receives 555 once this activity
            // finishes.
            presenter.activity.setResult(555);
            DialogHelper.showMToast(presenter.activity, response.getMsg(), 1);
        } else {
            // A null body falls back to the submit-failure resource string.
            String msg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
