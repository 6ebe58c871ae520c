/*
 * Sends a tap on a preview page to the adapter's itemClickListener with the page index and image
 * URL from binding. It does nothing if no callback is set.
 */
package com.ml.milimall.adapter;

import android.view.View;

/**
 * Inner item click listener.
 */
class PreviewItemClickListener implements View.OnClickListener {
    final PreviewPagerAdapter adapter;
    final int position;
    final String url;

    PreviewItemClickListener(PreviewPagerAdapter adapter, int position, String url) {
        this.adapter = adapter;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, url);
        }
    }
}
