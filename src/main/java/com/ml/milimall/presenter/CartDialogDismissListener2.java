/*
 * When the cart dialog is dismissed, sets the presenter's public handler field back to null.
 */
package com.ml.milimall.presenter;

import android.content.DialogInterface;

class CartDialogDismissListener2 implements DialogInterface.OnDismissListener {
    final SuperMarketCarDialog cartItem;

    CartDialogDismissListener2(SuperMarketCarDialog cartItem){
        this.cartItem =  cartItem;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        cartItem.presenter.handler = null;
    }
}
