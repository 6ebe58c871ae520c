/*
 * Click handler for the cancel button of ConfirmReceiptDialog. It only dismisses the given Dialog,
 * and the stored dialog2 reference is not read here.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener{
    final ConfirmReceiptDialog dialog2;
    final Dialog dialog;

    CancelDialogListener(ConfirmReceiptDialog confirmReceiptDialog, Dialog dialog) {
        this.dialog2=confirmReceiptDialog;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
