package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the repair-list delete prompt: closes it, then deletes the entry (content is its refund id).
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteItemDialog owner;
    final Dialog dialog;

    DeleteConfirmClickListener(DeleteItemDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.owner.submitDel(owner.content, owner.position);
    }
}
