/*
 * Delivers one page of reviews to MyCommentView. Every path that reaches the view ends in a
 * successData call. Error and non-success paths toast first and then pass null. The view therefore
 * hears back once per request, with a page or with null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.MyCommentData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class MyCommentCallback extends HttpUtils.HttpCallback<ResponseBean<BasePageData<MyCommentData>>> {

    final CommentPresenter presenter;

    MyCommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        // null tells the view that no page arrived.
        presenter.view.successData(null);
    }

    @Override
    public void onResponse(ResponseBean<BasePageData<MyCommentData>> response) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // ret_code 1 passes the page through; any other code, or a null body, is treated like an
        // error.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successData(response.getData());
        } else {
            String info = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(info);
            presenter.view.successData(null);
        }
    }

}
