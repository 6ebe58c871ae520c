/*
 * Builds the wish-sharing panel. setupContent marks the tab that matches tabIndex as selected,
 * lists wishList with WishAdapter, and hooks the share icon to ShareClickListener. That listener
 * captures the dl_share_bg scroll view as the shared image. It reads host and activity for its
 * toast, for its access to the view and to launch the intent.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.WishAdapter;
import com.ml.milimall.decoration.DividerUtils;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

class ShareWishDialog extends BaseDialog{
    final WishPresenter2 host;
    final Activity activity;
    final int tabIndex;
    final List wishList;

    ShareWishDialog(WishPresenter2 wishPresenter, Context context, int layoutId, boolean cancelable, int tabIndex, Activity activity, List list) {
        super(context, layoutId, cancelable);
        this.host=wishPresenter;
        this.tabIndex=tabIndex;
        this.activity=activity;
        this.wishList=list;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        ImageView dialog_share_wx = (ImageView) contentView.findViewById(R.id.dialog_share_wx);
        TextView wish_tab_1 = (TextView) contentView.findViewById(R.id.wish_tab_1);
        TextView wish_tab_2 = (TextView) contentView.findViewById(R.id.wish_tab_2);
        TextView wish_tab_3 = (TextView) contentView.findViewById(R.id.wish_tab_3);
        NestedScrollView dl_share_bg = (NestedScrollView) contentView.findViewById(R.id.dl_share_bg);
        RecyclerView list_rv= (RecyclerView) contentView.findViewById(R.id.list_rv);
        // tabIndex 1 and 2 select the first and second tabs; any other value, including 0, selects
        // the third.
        if(tabIndex==1){
            wish_tab_1.setSelected(true);
        }else if(tabIndex==2){
            wish_tab_2.setSelected(true);
        }else{
            wish_tab_3.setSelected(true);
        }
        wish_tab_1.requestFocus();
        wish_tab_1.setFocusableInTouchMode(true);

        list_rv.setLayoutManager(new LinearLayoutManager(activity));
        list_rv.addItemDecoration(DividerUtils.newShapeDivider().setStartSkipCount(1).setEndSkipCount(0));
        // wishList is a raw List handed straight to the adapter; WishPresenter2.showShareDialog
        // supplies a List of string maps.
        WishAdapter wishAdapter = new WishAdapter(R.layout.item_wish_share_layout,wishList);
        list_rv.setAdapter(wishAdapter);

        dialog_share_wx.setOnClickListener(new ShareClickListener(this,dl_share_bg,dialog));
    }
}
