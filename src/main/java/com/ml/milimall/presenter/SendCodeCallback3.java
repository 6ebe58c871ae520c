/*
 * Reports the outcome of the auth-code request sent by BindMobilePresenter.sendMsg. Success shows
 * the server message as a type 1 toast. A network error, a null body or a ret_code other than 1
 * calls sendCodeFail on the view and shows a type 2 toast. Nothing runs when the view is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;

class SendCodeCallback3 extends HttpUtils.HttpCallback<ResponseBean> {

    final BindMobilePresenter presenter;

    SendCodeCallback3(BindMobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        // sendCodeFail is called on both failure paths, here and in onResponse, but never on
        // success.
        presenter.view.sendCodeFail();
        DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_send_code_fail), 2);
    }

    @Override
    public void onResponse(ResponseBean response) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        // Only ret_code 1 counts as sent; success toasts use 1 as the last argument and failures
        // use 2.
        if(response !=null && response.getRet_code()==1)
            DialogHelper.showMToast(presenter.activity, response.getMsg(), 1);
        else{
            presenter.view.sendCodeFail();
            String message = response==null?presenter.activity.getString(R.string.text_send_code_fail):response.getMsg();
            DialogHelper.showMToast(presenter.activity, message, 2);
        }
    }
}
