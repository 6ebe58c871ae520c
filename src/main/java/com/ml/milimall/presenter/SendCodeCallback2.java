/*
 * Reports the outcome of a request for an SMS code on the register screen. A reply with ret_code 1
 * only shows the server's message. A network error, a failed ret_code or an empty reply also calls
 * sendCodeFail on the view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.SmsCodeView;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

//验证码回调 (register screen)
class SendCodeCallback2 extends HttpUtils.HttpCallback<ResponseBean> {

    final LoginPresenter presenter;
    SendCodeCallback2(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Drops the reply when the presenter no longer holds a view.
        if (presenter.view == null) return;
        ((SmsCodeView) presenter.view).hideProgress();
        presenter.view.sendCodeFail();
        DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_send_code_fail), 2);
    }

    @Override
    public void onResponse(ResponseBean response) {

        if (presenter.view == null) return;
        ((SmsCodeView) presenter.view).hideProgress();
        if (response != null && response.getRet_code() == 1) {
            DialogHelper.showMToast(presenter.activity,response.getMsg(), 2);
        }else {
            presenter.view.sendCodeFail();
            String msg;
            // A null reply, such as one from an empty body, has no message of its own, so the
            // local text_send_code_fail string is shown instead.
            if (response == null){
                msg = presenter.activity.getString(R.string.text_send_code_fail);
            }else {
                msg = response.getMsg();
            }
            DialogHelper.showMToast(presenter.activity,msg, 2);
        }
    }
}
