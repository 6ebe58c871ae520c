/*
 * Handles the reply to a wish deletion sent by WishWallPresenter.submitDel. It hides progress,
 * shows the server message or a fixed failure text, and calls submitSuccess on the view only when
 * ret_code is 1.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

//--删除回调--
class WishDeleteCallback extends HttpCallback<ResponseBean> {

final WishWallPresenter presenter;


WishDeleteCallback(WishWallPresenter presenter) {
    this.presenter = presenter;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
}

@Override
public void onResponse(ResponseBean response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        presenter.view.toast(response.getMsg());
        presenter.view.submitSuccess();
    } else {
        presenter.view.toast(response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg());
    }
}
}
