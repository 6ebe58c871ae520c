/*
 * Handles the reply to a refund or replacement submission for RefundPresenter. With the view still
 * attached it hides progress. On ret_code 1 it opens ReplacementSuccessActivity for a result;
 * otherwise it toasts the server message or the submit-failure text.
 */
package com.ml.milimall.presenter;

import android.content.Intent;

import com.ml.milimall.R;
import com.ml.milimall.activity.order.ReplacementSuccessActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class ReplacementCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final RefundPresenter presenter;
    /**
     * Only the exact string "1" counts as a replacement; null or any other value sends
     * isReplacement false.
     */
    final String replacementFlag;

    ReplacementCallback(RefundPresenter presenter, String replacementFlag) {
        this.presenter = presenter;
        this.replacementFlag = replacementFlag;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.hideProgress();
        this.presenter.view.toast(this.presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            Intent itn = new Intent(this.presenter.activity, ReplacementSuccessActivity.class);
            if ("1".equals(this.replacementFlag)) {
                itn.putExtra("isReplacement", true);
            } else {
                itn.putExtra("isReplacement", false);
            }
            // Request code 555 is the value the activity must match in onActivityResult to
            // recognise this success screen returning.
            this.presenter.activity.startActivityForResult(itn, 555);
        } else {
            String errorMessage = response == null ? this.presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            this.presenter.view.toast(errorMessage);
        }
    }
}
