/*
 * Click handler for the cart dialog that just dismisses the dialog it was handed; any dismiss
 * listener set on that dialog then runs.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final SuperMarketCarDialog cartItem;
    final Dialog dialog;

    DialogDismissListener2(SuperMarketCarDialog cartItem, Dialog dialog){
        this.cartItem =  cartItem;
        this.dialog =  dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
