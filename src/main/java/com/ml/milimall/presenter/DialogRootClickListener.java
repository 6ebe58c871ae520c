/*
 * Dismisses the GoodsListDialog's Dialog when the dialog_root layout wired in
 * GoodsListDialog.setupContent is clicked.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogRootClickListener implements View.OnClickListener {
    final GoodsListDialog owner;
    final Dialog dialog;
    DialogRootClickListener(GoodsListDialog owner, Dialog dialog){this.owner = owner;this.dialog=dialog;}
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
