/*
 * Cancel handler for DelBankDialog that only dismisses the given Dialog; dialog2 is stored but not
 * read here.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener{
    final DelBankDialog dialog2;
    final Dialog dialog;

    DismissDialogListener(DelBankDialog delBankDialog, Dialog dialog) {
        this.dialog2=delBankDialog;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
