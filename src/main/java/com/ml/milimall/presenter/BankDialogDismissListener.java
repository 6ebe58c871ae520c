/*
 * Sets the order presenter's listener field to null when the bank-card dialog is dismissed,
 * dropping the BankCardBinder that BankCardDialog2 stored there.
 */
package com.ml.milimall.presenter;

import android.content.DialogInterface;

class BankDialogDismissListener implements DialogInterface.OnDismissListener {
    final BankCardDialog2 bankDialog;

    BankDialogDismissListener(BankCardDialog2 bankDialog) {
        this.bankDialog = bankDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        bankDialog.owner.listener = null;
    }
}
