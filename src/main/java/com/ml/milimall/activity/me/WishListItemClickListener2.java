package com.ml.milimall.activity.me;

import com.ml.milimall.presenter.WishWallPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.Map;

class WishListItemClickListener2 implements OnItemMenuClickListener {
    final WishListActivity activity;

    WishListItemClickListener2(WishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int i) {
        // The swipe menu closes before the delete prompt. i is the row position used to read
        // wish_wall_id from dataList.
        menuBridge.closeMenu();
        ((WishWallPresenter) activity.presenter).showDel(activity.context,
                (String) ((Map) activity.dataList.get(i)).get("wish_wall_id"));
    }
}
