package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on the market spec dialog's root area closes it.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final GoodsSpecDialog owner;
    final Dialog dialog;

    CloseDialogClickListener(GoodsSpecDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
