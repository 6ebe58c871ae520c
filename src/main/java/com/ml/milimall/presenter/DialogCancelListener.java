/*
 * Cancel button listener for CardPasswordDialog that only dismisses the dialog; no data is
 * submitted or cleared.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CardPasswordDialog owner;
    final Dialog dialog;

    DialogCancelListener(CardPasswordDialog cardPasswordDialog, Dialog dialog) {
        this.owner = cardPasswordDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
