/*
 * Click handler for the OK button of ReceiptConfirmDialog. It closes the dialog and, unless
 * dialogMode is 1, asks the OrderPresenter to confirm receipt of the stored order.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class ReceiptCancelListener implements View.OnClickListener {

final ReceiptConfirmDialog presenter;
final Dialog dialog;

ReceiptCancelListener(ReceiptConfirmDialog presenter, Dialog dialog) {
    this.presenter = presenter;
    this.dialog = dialog;
}

@Override
public void onClick(View v) {

    dialog.dismiss();

    // In mode 1 the button only acknowledges, so no request is sent.
    if (presenter.dialogMode != 1) {
        presenter.presenter.submitReceiptGoods(presenter.orderId);
    }
}
}
