/*
 * Dismisses the cart's Dialog when the bottom area is clicked. That also runs the dismiss listener
 * that clears the presenter's handler.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭
 */
class CartDialogCloseListener implements View.OnClickListener {

    final CartDialog dialog;
    final Dialog dia;

    CartDialogCloseListener(CartDialog dialog, Dialog dia) {
        this.dialog = dialog;
        this.dia = dia;
    }

    @Override
    public void onClick(View view) {
        dia.dismiss();
    }

}
