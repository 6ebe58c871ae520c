/*
 * Builds the swipe menu for each history order row. One red delete item is added to the right-hand
 * menu whatever the view type, and nothing is added to the left-hand menu.
 */
package com.ml.milimall.activity.order;

import android.graphics.Color;
import android.view.ViewGroup;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class HistoryOrderSwipeMenuCreator implements SwipeMenuCreator {
    final HistoryOrderActivity activity;

    HistoryOrderSwipeMenuCreator(HistoryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

        SwipeMenuItem toDeleteItem = new SwipeMenuItem(activity.activity);
        // The item's width is 90 dp, converted to pixels by dp2px, and MATCH_PARENT makes it fill
        // the row's full height. The label is white text at size 16 on the cl_red colour resource.
        toDeleteItem
                .setBackgroundColor(
                        activity.getResources().getColor(R.color.cl_red)
                )
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(CitySectionDecoration.dp2px(90))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(
                toDeleteItem
        );
    }
}
