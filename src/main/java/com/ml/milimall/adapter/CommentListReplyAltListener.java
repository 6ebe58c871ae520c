/*
 * When a reply button is tapped, this sets the shared input box's hint to a reply prompt naming
 * the comment's author and tags the box with that comment's id. Unlike the child-reply listener,
 * it keeps any existing text, and the tag carries no parent id.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.entity.CommentListData;

/**
 * Inner second reply click listener.
 */
class CommentListReplyAltListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentListData data;

    CommentListReplyAltListener(CommentListAdapter adapter, CommentListData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editText != null) {
            String geval_frommembername = data.getGeval_frommembername();
            String format = adapter.mContext.getString(R.string.text_hint_reply_comm);
            adapter.editText.setHint(String.format(format, geval_frommembername));
            adapter.editText.setTag(data.getGeval_id());
        }
    }
}
