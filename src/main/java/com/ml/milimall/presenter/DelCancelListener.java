/*
 * Acts as the cancel button of the delete-address confirmation. It only dismisses the dialog,
 * sending no request.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DelCancelListener implements View.OnClickListener {
    final DeleteAddressDialog2 owner;
    final Dialog dialog;

    DelCancelListener(DeleteAddressDialog2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
