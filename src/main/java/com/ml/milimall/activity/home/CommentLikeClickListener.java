/*
 * Handles a tap on a child view inside a comment row by asking the activity's presenter, cast to
 * GoodsCommentPresenter, to submit a like action for that comment.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.presenter.GoodsCommentPresenter;

class CommentLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CommentListActivity activity;

    CommentLikeClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's click_state decides which code is sent: 0 sends "1", and any other value sends
        // "2". position indexes activity.commentList directly, so the adapter and that list must
        // stay in step.
        if (activity.commentList.get(position).getClick_state() == 0) {
            ((GoodsCommentPresenter) activity.presenter).submitLinkData(activity.goodsId, "1", activity.commentList.get(position).getGeval_id());
        } else {
            ((GoodsCommentPresenter) activity.presenter).submitLinkData(activity.goodsId, "2", activity.commentList.get(position).getGeval_id());
        }
    }
}
