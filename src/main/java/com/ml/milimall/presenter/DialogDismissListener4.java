/*
 * Cancel-button handler for DeleteGoodsDialog2 that only dismisses the dialog and sends no delete
 * request.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener4 implements View.OnClickListener {
    final DeleteGoodsDialog2 dialogOwner;
    final Dialog dialog;

    DialogDismissListener4(DeleteGoodsDialog2 deleteGoodsDialog2, Dialog dialog) {
        this.dialogOwner = deleteGoodsDialog2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
