/*
 * When a reply-to-reply button is tapped, this clears the shared input box, sets its hint to a
 * reply prompt naming the author from "geval_frommembername", and tags the box with the parent and
 * child comment ids. It does nothing if the adapter has no input box.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.ml.milimall.R;

import java.util.Map;

/**
 * Reply-to-reply click listener.
 */
class CommentChildReplyListener implements View.OnClickListener {
    final CommentChildAdapter adapter;
    final Map replyInfo;

    CommentChildReplyListener(CommentChildAdapter adapter, Map replyInfo) {
        this.adapter = adapter;
        this.replyInfo = replyInfo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editText != null) {
            String format = adapter.mContext.getString(R.string.text_hint_reply_comm);
            adapter.editText.setText("");
            adapter.editText.setHint(String.format(format, replyInfo.get("geval_frommembername")));
            //获取回复信息
            //由于回复已知子评论，那么他的父评论id就是这个子评论的父评论id,回复的子评论id设置为tag，这样方便操作
            String evalId = (String) replyInfo.get("geval_id");
            // The tag is "parent_geval_id,geval_id". For example, parent "12" and child "34" give
            // "12,34". A missing parent id becomes the text "null" before the comma.
            adapter.editText.setTag((String) replyInfo.get("parent_geval_id") + "," + evalId);
        }
    }
}
