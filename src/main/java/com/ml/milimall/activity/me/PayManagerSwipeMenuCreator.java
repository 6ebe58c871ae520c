/*
 * Builds the swipe menu for every bank card row. The left menu stays empty and the right menu gets
 * one item labelled 删除 (delete). That item has a cl_red background and white text at size 16, is
 * 90 dp wide, and takes its height as -1.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class PayManagerSwipeMenuCreator implements SwipeMenuCreator {
  final PayManagerActivity activity;

  PayManagerSwipeMenuCreator(PayManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCreateMenu(SwipeMenu lt, SwipeMenu rt, int viewtype) {
    SwipeMenuItem rtMenu;
    rtMenu = new SwipeMenuItem(this.activity.context);
    // -1 as a text colour is the packed int for opaque white.
    rtMenu.setBackgroundColor(this.activity.getResources().getColor(R.color.cl_red)).setText("删除").setTextColor(-1).setTextSize(16).setWidth(CitySectionDecoration.dp2px(90)).setHeight(-1);
    rt.addMenuItem(rtMenu);
  }
}
