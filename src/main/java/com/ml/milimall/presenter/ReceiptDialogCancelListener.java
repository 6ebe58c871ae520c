/*
 * Closes the receipt confirmation dialog without sending anything; onClick does not read the
 * stored ReceiptConfirmDialog.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

//--取消--
class ReceiptDialogCancelListener implements View.OnClickListener {

final ReceiptConfirmDialog presenter;
final Dialog dialog;

ReceiptDialogCancelListener(ReceiptConfirmDialog presenter, Dialog dialog) {
    this.presenter = presenter;
    this.dialog = dialog;
}

@Override
public void onClick(View v) {
    dialog.dismiss();
}
}
