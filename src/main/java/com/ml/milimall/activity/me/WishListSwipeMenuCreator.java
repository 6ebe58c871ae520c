/*
 * Gives every wish-list row one right-side swipe item, a red labelled button built fresh for each
 * position.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class WishListSwipeMenuCreator implements SwipeMenuCreator {
  final WishListActivity activity;

  WishListSwipeMenuCreator(WishListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(activity.context);
    // A text color of -1 is opaque white in ARGB. A height of -1 equals MATCH_PARENT, so the item
    // fills the row height. The width is 90 dp converted to pixels.
    deleteItem.setBackgroundColor(activity.getResources().getColor(R.color.cl_red)).setText("删除").setTextColor(-1).setTextSize(16).setWidth(CitySectionDecoration.dp2px(90)).setHeight(-1);
    rightMenu.addMenuItem(deleteItem);
  }
}
