/*
 * Opens the product page for the goods the shown comment belongs to, passing its id under
 * "goods_id".
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.home.ProductActivity;

class GoodsDetailClickListener implements View.OnClickListener {

    final CommentDetailsActivity activity;

    GoodsDetailClickListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ProductActivity.class);
        intent.putExtra("goods_id", activity.comment.getGeval_goodsid());
        // This is a plain startActivity, so no result comes back to the comment screen.
        activity.startActivity(intent);
    }
}
