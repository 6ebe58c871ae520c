/*
 * Click handler for a cart check box. It tells the shopping-cart view to update the cart dialog
 * with code 2 when the box reads as checked at click time, and code 3 otherwise.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.CheckBox;

class CartCheckClickListener implements View.OnClickListener {
    final SuperMarketCarDialog cartItem;
    final CheckBox checkBox;

    CartCheckClickListener(SuperMarketCarDialog cartItem, CheckBox checkBox){
        this.cartItem =  cartItem;
        this.checkBox =  checkBox;
    }

    @Override
    public void onClick(View view) {
        if(checkBox.isChecked()){
            cartItem.presenter.view.carDialogUpdate(2);
        }else{
            cartItem.presenter.view.carDialogUpdate(3);
        }
    }
}
