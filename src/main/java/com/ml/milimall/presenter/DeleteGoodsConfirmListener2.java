/*
 * Confirm-button handler for DeleteGoodsDialog2. It dismisses the dialog first, then asks the
 * dialog's ShoppingCarPresenter to delete the goods id the dialog was built with.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DeleteGoodsConfirmListener2 implements View.OnClickListener {
    final DeleteGoodsDialog2 dialogOwner;
    final Dialog dialog;

    DeleteGoodsConfirmListener2(DeleteGoodsDialog2 deleteGoodsDialog2, Dialog dialog) {
        this.dialogOwner = deleteGoodsDialog2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DeleteGoodsDialog2 deleteDialog = this.dialogOwner;
        deleteDialog.presenter.submitDelGoods(deleteDialog.goodsId);
    }
}
