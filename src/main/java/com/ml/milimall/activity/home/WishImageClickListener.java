/*
 * Click handler that opens MyPreviewActivity on the given image list, starting at index 0 and
 * using the wish details activity as context.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import com.ml.milimall.activity.MyPreviewActivity;

import java.util.ArrayList;

class WishImageClickListener implements View.OnClickListener {
    final WishDetailsActivity activity;
    final ArrayList list;

    WishImageClickListener(WishDetailsActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        MyPreviewActivity.openActivity(activity.context, list, 0);
    }
}
