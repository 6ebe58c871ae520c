/*
 * Sets the presenter's bankCallback to null when the bank card dialog closes, so the binder set in
 * setupContent gets no later card updates.
 */
package com.ml.milimall.presenter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final BankCardDialog owner;

    DialogDismissListener(BankCardDialog bankCardDialog) {
        this.owner = bankCardDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.owner.bankCallback = null;
    }
}
