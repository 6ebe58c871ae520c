package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the order delete prompt, despite the name: closes it, then deletes the order (content is
 * the order id).
 */
class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteOrderDialog owner;
    final Dialog dialog;

    DeleteCancelClickListener(DeleteOrderDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.owner.submitDel(owner.content);
    }
}
