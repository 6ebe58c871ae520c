/*
 * Dismisses the given buy dialog on click, without sending any request or changing any quantity.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭
 */
class BuyDialogCloseListener implements View.OnClickListener {

    final GoodsSpecDialog2 parent;
    final Dialog dialog;

    BuyDialogCloseListener(GoodsSpecDialog2 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
