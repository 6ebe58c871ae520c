/*
 * Builds the swipe menus for address rows. Each row gets a single red delete item in its
 * right-side menu, and the left menu stays empty. viewType is ignored, so every row gets the same
 * menu whatever its type.
 */
package com.ml.milimall.activity.me;

import android.graphics.Color;
import android.view.ViewGroup;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class AddressSwipeMenuCreator implements SwipeMenuCreator {

    final BillAddressActivity activity;

    AddressSwipeMenuCreator(BillAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // A new item is built on each call, so no menu item is shared between rows.
        SwipeMenuItem mDelete = new SwipeMenuItem(activity.context);
        // The width is 90 dp turned into pixels by CitySectionDecoration.dp2px, and the height
        // fills the row. The text size 16 is passed to the menu library unchanged.
        mDelete.setBackgroundColor(activity.getResources().getColor(R.color.cl_red))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(CitySectionDecoration.dp2px(90))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(mDelete);// 添加菜单到右侧。
    }
}
