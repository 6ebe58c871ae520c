package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

/**
 * Handles the reply to the avatar upload from MemberPresenter.submitUploadImg. It hides the
 * progress, then toasts either the server message or the local submit-fail string. On ret_code 1
 * it also reloads the profile through getData(2).
 */
class UploadImgCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final MemberPresenter presenter;

    UploadImgCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean dataBeen) {
        presenter.view.hideProgress();
        if(dataBeen!=null && dataBeen.getRet_code()==1){
            presenter.view.toast(dataBeen.getMsg());
            // Passing 2 reloads the profile so the new avatar can be shown without the loading
            // indicator, because only loadType 1 shows it.
            presenter.getData(2);
        }else{
            String message = dataBeen==null?presenter.activity.getString(R.string.text_submit_fail):dataBeen.getMsg();
            presenter.view.toast(message);
        }

    }

}
