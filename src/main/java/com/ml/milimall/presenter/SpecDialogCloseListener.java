/*
 * Dismisses the product spec dialog's window when its close control is clicked, leaving the
 * quantity and selected spec as they are.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class SpecDialogCloseListener implements View.OnClickListener {

    final ProductSpecDialog parent;
    final Dialog dialog;

    SpecDialogCloseListener(ProductSpecDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
