/*
 * Opens the matching screen for a tapped wish row, choosing between the product page and the wish
 * details page.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

class WishItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final WishActivity activity;

    WishItemClickListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only tab 3 can lead to a product page. There, a row with a non-empty wish_goods_id opens
        // ProductActivity with that id; otherwise, and on every other tab, the whole row map goes
        // to WishDetailsActivity.
        if (activity.currentTab == 3) {

            String goodsId =  activity.dataList.get(position).get("wish_goods_id");


            if(!TextUtils.isEmpty(goodsId)){
                Intent intent = new Intent(activity.context, ProductActivity.class);
                intent.putExtra("goods_id", goodsId);
                activity.startActivity(intent);
            }else{
                Intent intent = new Intent(activity.context, WishDetailsActivity.class);
                // The row is cast to Serializable, so entries in dataList must be serializable
                // maps; WishDetailsActivity reads them back from the "data" extra.
                intent.putExtra("data", ( Serializable )activity. dataList.get(position));
                activity.startActivity(intent);
            }


        } else {
            Intent intent = new Intent(activity.context, WishDetailsActivity.class);
            intent.putExtra("data", ( Serializable )activity. dataList.get(position));
            activity.startActivity(intent);
        }
    }
}
