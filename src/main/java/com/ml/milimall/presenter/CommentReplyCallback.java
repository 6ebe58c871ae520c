/*
 * Handles the server reply to a comment reply posted by GoodsCommentPresenter. Both methods return
 * early when the presenter has no view; otherwise they hide the progress indicator first.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class CommentReplyCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final GoodsCommentPresenter presenter;

    CommentReplyCallback(GoodsCommentPresenter goodsCommentPresenter) {
        this.presenter = goodsCommentPresenter;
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
    public void onResponse(ResponseBean<Map<String, String>> responseBean) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // A ret_code of 1 counts as success: the server message is toasted, and the returned map
        // goes to commSuccess with type 1. LinkCommentCallback2 passes type 2 instead.
        if (responseBean != null && responseBean.getRet_code() == 1) {
            DialogHelper.showMToast(presenter.activity, responseBean.getMsg(), 1);
            presenter.view.commSuccess(responseBean.getData(), 1);
        } else {
            // A null body falls back to the generic submit-failure text; any other code shows the
            // server's message.
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_submit_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
        }
    }
}
