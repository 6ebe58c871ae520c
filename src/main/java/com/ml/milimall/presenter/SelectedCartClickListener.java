/*
 * Click handler that gathers the checked cart ids from the dialog's goods and opens the clean
 * dialog only when at least one is checked; getSelectedCartIds already shows a toast when none
 * are.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;
import android.view.View;

class SelectedCartClickListener implements View.OnClickListener {
    final SuperMarketCarDialog cartItem;

    SelectedCartClickListener(SuperMarketCarDialog cartItem){
        this.cartItem =  cartItem;
    }

    @Override
    public void onClick(View view) {
        String cartIds = cartItem.presenter.getSelectedCartIds(cartItem.goods);
        if(!TextUtils.isEmpty(cartIds)){
            cartItem.presenter.showClean(cartItem.activity, cartIds);
        }
    }
}
