/*
 * Opens the full-screen picture preview for a comment's photo list, starting at the tapped
 * picture.
 */
package com.ml.milimall.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.activity.MyPreviewActivity;

import java.util.ArrayList;

/**
 * Inner preview click listener.
 */
class CommentPicPreviewListener implements View.OnClickListener {
    final CommentPicAdapter adapter;
    final BaseViewHolder holder;

    CommentPicPreviewListener(CommentPicAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Copies the adapter's data into a new ArrayList for the preview. mContext must be an
        // Activity, or the cast throws.
        ArrayList photos = new ArrayList<>();
        photos.addAll(adapter.mData);
        // The start index comes from the holder at click time, so it follows any shift in the list
        // after binding.
        MyPreviewActivity.openActivity((Activity) adapter.mContext, photos, holder.getAdapterPosition());
    }
}
