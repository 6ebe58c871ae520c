/*
 * Handles the reply to a comment click posted by GoodsCommentPresenter.submitLinkData. With no
 * view attached, both methods do nothing; otherwise the progress indicator is hidden. A ret_code
 * of 1 toasts the server message through DialogHelper and calls commSuccess with null data and
 * type 2. A failure shows the server message, or the generic submit-failure text for a null body
 * or a failed request.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class LinkCommentCallback2 extends HttpUtils.HttpCallback<ResponseBean> {
    final GoodsCommentPresenter presenter;

    LinkCommentCallback2(GoodsCommentPresenter goodsCommentPresenter) {
        this.presenter = goodsCommentPresenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        if (responseBean != null && responseBean.getRet_code() == 1) {
            DialogHelper.showMToast(presenter.activity, responseBean.getMsg(), 1);
            presenter.view.commSuccess(null, 2);
        } else {
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_submit_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
        }
    }
}
