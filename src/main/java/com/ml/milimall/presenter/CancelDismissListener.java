/*
 * Cancel handler for the delete-goods dialog: it only dismisses the dialog it was given, without
 * calling the presenter or sending any request.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class CancelDismissListener implements View.OnClickListener {
    final DelGoodsDialog parent;
    final Dialog dialog;

    CancelDismissListener(DelGoodsDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
