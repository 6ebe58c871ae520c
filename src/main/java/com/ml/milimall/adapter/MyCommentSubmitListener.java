/*
 * Sends a comment's like toggle to the adapter's callback, along with the goods id, comment id and
 * current row.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.MyCommentData;

/**
 * Inner submit click listener.
 */
class MyCommentSubmitListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final MyCommentData data;
    final BaseViewHolder holder;

    MyCommentSubmitListener(MyCommentAdapter adapter, MyCommentData data, BaseViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // click_state "0" sends action "1", and any other state sends "2". The callback must be
        // non-null, and a null click_state throws.
        if (data.getClick_state().equals("0")) {
            adapter.callback.submitLinkData(data.getGeval_goodsid(), "1", data.getGeval_id(), holder.getAdapterPosition());
        } else {
            adapter.callback.submitLinkData(data.getGeval_goodsid(), "2", data.getGeval_id(), holder.getAdapterPosition());
        }
    }
}
