/*
 * Builds the swipe menu for each row of ExchangeRefundFragment's list. It adds one red item with
 * white delete text on the right side only, and DeleteMenuItemClickListener handles its clicks.
 */
package com.ml.milimall.fragment;

import android.graphics.Color;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
  final ExchangeRefundFragment fragment;

  DeleteMenuCreator(ExchangeRefundFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
    // The item needs the fragment's activity as its context, so this must run while the fragment
    // is attached.
    SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.activity);
        deleteItem.setBackgroundColor(fragment.getResources().getColor(R.color.cl_red))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(CitySectionDecoration.dp2px(90))
                .setHeight(-1);
        rightMenu.addMenuItem(deleteItem);
  }
}
