/*
 * Acts as the confirm button of the delete-address dialog. It dismisses the dialog first, then
 * asks the dialog's presenter to delete, passing the dialog's content string as the id.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DelConfirmListener implements View.OnClickListener {
    final DeleteAddressDialog2 owner;
    final Dialog dialog;

    DelConfirmListener(DeleteAddressDialog2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.presenter.submitDel(owner.content);
    }
}
