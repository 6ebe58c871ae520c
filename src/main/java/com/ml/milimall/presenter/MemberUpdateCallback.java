package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

/**
 * Reports the result of a profile-field update sent by MemberPresenter.submitData. It hides the
 * progress, then toasts either the server message or the local submit-fail string. On ret_code 1
 * it also reloads the profile through getData(2).
 */
class MemberUpdateCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final MemberPresenter presenter;

    MemberUpdateCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        presenter.view.hideProgress();
        if(response !=null && response.getRet_code()==1){
            presenter.view.toast(response.getMsg());
            // Passing 2 reloads the profile without the loading indicator, because only loadType 1
            // shows it.
            presenter.getData(2);
        }else{
            String message = response==null?presenter.activity.getString(R.string.text_submit_fail):response.getMsg();
            presenter.view.toast(message);
        }
    }

}
