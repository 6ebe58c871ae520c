package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel closes the repair-list delete prompt without sending any request.
 */
class CancelDialogClickListener implements View.OnClickListener {
    final DeleteItemDialog owner;
    final Dialog dialog;

    CancelDialogClickListener(DeleteItemDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
