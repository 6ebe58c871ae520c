/*
 * Handles taps on a wish-list row's swipe menu. It reaches the activity's presenter, context and
 * dataList at click time and casts the presenter to WishWallPresenter to call showDel.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.presenter.WishWallPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.Map;

class WishListItemClickListener2 implements OnItemMenuClickListener {
    /**
     * Held so that dataList is read at click time; position must still be a valid index into that
     * list when the tap arrives.
     */
    final WishListActivity activity;

    WishListItemClickListener2(WishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The swipe menu closes before the delete prompt. The row position reads wish_wall_id from
        // dataList.
        menuBridge.closeMenu();
        ((WishWallPresenter) activity.presenter).showDel(activity.context,
                (String) ((Map) activity.dataList.get(position)).get("wish_wall_id"));
    }
}
