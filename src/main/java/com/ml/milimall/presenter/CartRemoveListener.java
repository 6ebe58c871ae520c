/*
 * On a delete click, passes the cart's selected item ids to the presenter's clean-up prompt.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;
import android.view.View;

/**
 * 删除
 */
class CartRemoveListener implements View.OnClickListener {

    final CartDialog parent;

    CartRemoveListener(CartDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        String cartIds = parent.presenter.getSelectedCartIds(parent.cartList);
        // A null or empty id string means nothing is selected, and then the click does nothing.
        if (!TextUtils.isEmpty(cartIds)) {
            parent.presenter.showClean(parent.activity, cartIds);
        }
    }
}
