package com.ml.milimall.presenter;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Row of the supermarket picker popup: closes the popup and switches the screen to the market at
 * that position of the list the popup shows.
 */
class MarketItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ShoppingCarPresenter presenter;
    final PopupWindow popWindow;

    MarketItemClickListener(ShoppingCarPresenter presenter, PopupWindow popWindow) {
        this.presenter = presenter;
        this.popWindow = popWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popWindow.dismiss();
        presenter.view.selectMarket(position);
    }
}
