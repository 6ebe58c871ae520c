/*
 * Handles the reply to a click on a single review. On success it shows the server message through
 * DialogHelper.showMToast with 1 as the last argument, not through view.toast. It then calls
 * commSuccess with the stored position so the view can update that row. Failures hide the progress
 * indicator and toast the server message or a generic submit-failure string.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class LinkCommentCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final CommentPresenter presenter;
    /**
     * The list index given to submitLinkData; it never reaches the server and is only echoed back
     * to the view.
     */
    final int position;

    LinkCommentCallback(CommentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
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
            DialogHelper.showMToast(presenter.activity, response.getMsg(), 1);
            presenter.view.commSuccess(position);
        } else {
            String errMsg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(errMsg);
        }
    }
}
