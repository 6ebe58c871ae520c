/*
 * Opens WishDetailsActivity when a wish-list row is tapped, passing the matching item from the
 * activity's dataList as the "data" extra.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.activity.home.WishDetailsActivity;

import java.io.Serializable;

class WishListItemClickListener implements BaseQuickAdapter.OnItemClickListener{
  final WishListActivity activity;

  WishListItemClickListener(WishListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(activity.context, WishDetailsActivity.class);
    // The adapter position is used directly as an index into dataList, and the item is cast to
    // Serializable so it can travel in the intent.
    intent.putExtra("data", (Serializable) activity.dataList.get(position));
    activity.startActivity(intent);
  }
}
