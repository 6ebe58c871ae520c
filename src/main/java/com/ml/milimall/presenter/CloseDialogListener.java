/*
 * Click handler that dismisses the Dialog given by GoodsSpecDialog3. The stored dialog2 reference
 * is not used in onClick.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener{
    final GoodsSpecDialog3 dialog2;
    final Dialog dialog;

    CloseDialogListener(GoodsSpecDialog3 goodsSpecDialog, Dialog dialog) {
        this.dialog2=goodsSpecDialog;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
