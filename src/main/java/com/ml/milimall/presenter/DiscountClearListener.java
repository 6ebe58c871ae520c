/*
 * Button listener in the discount dialog. It dismisses the dialog, then passes an empty string to
 * the view's successDiscount.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DiscountClearListener implements View.OnClickListener {
    final ConfirmDiscountDialog owner;
    final Dialog dialog;

    DiscountClearListener(ConfirmDiscountDialog confirmDiscountDialog, Dialog dialog) {
        this.owner = confirmDiscountDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The view is used without a null check, so the presenter must still be attached.
        owner.presenter.view.successDiscount("");
    }
}
