/*
 * Toggles the like on the shown comment. When click_state is "0" it submits action "1", otherwise
 * "2", in both cases with the comment's goods id and comment id.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.ml.milimall.presenter.GoodsCommentPresenter;

class CommentLinkClickListener implements View.OnClickListener {

    final CommentDetailsActivity activity;

    CommentLinkClickListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "0" selects action "1"; any other value, including an unexpected
        // one, sends "2".
        if (activity.comment.getClick_state().equals("0")) {
            ((GoodsCommentPresenter) activity.presenter).submitLinkData(activity.comment.getGeval_goodsid(), "1", activity.comment.getGeval_id());
        } else {
            ((GoodsCommentPresenter) activity.presenter).submitLinkData(activity.comment.getGeval_goodsid(), "2", activity.comment.getGeval_id());
        }
    }
}
