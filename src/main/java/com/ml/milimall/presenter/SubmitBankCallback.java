/*
 * Handles the reply to a bank-card submit for BankCardPresenter2. If the view is attached, it
 * hides progress. ret_code 1 toasts the server message and calls submitSuccess. Any other reply
 * toasts its msg, and a null reply or a network error toasts the submit-fail string from
 * presenter.activity.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class SubmitBankCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final BankCardPresenter2 presenter;

    SubmitBankCallback(BankCardPresenter2 presenter) {
        super();
        this.presenter=presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if(presenter.view==null){
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean result) {
        if(presenter.view==null){
            return;
        }
        presenter.view.hideProgress();
        String msg = null;
        if (result!=null&&result.getRet_code()==1) {
            presenter.view.toast(result.getMsg());
            presenter.view.submitSuccess();
            return;
        } else {
            msg = result == null ? presenter.activity.getString(R.string.text_submit_fail) : result.getMsg();
        }
        presenter.view.toast(msg);
    }
}
