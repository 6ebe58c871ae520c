/*
 * Dismisses the GoodsListDialog's Dialog when the close icon wired in GoodsListDialog.setupContent
 * is clicked.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final GoodsListDialog owner;
    final Dialog dialog;
    DialogCloseClickListener(GoodsListDialog owner, Dialog dialog){this.owner = owner;this.dialog=dialog;}
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
