package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the wish delete prompt: closes it, then deletes the wish (text is the wish id).
 */
class DeleteConfirmListener implements View.OnClickListener {
    final DeleteWishDialog owner;
    final Dialog dialog;

    DeleteConfirmListener(DeleteWishDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.presenter.submitDel(owner.text);
    }
}
