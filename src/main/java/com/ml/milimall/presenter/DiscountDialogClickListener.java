/*
 * Button listener in the discount dialog. It dismisses this dialog, then asks the presenter to
 * open the discount code input for the same activity.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DiscountDialogClickListener implements View.OnClickListener {
    final ConfirmDiscountDialog owner;
    final Dialog dialog;

    DiscountDialogClickListener(ConfirmDiscountDialog confirmDiscountDialog, Dialog dialog) {
        this.owner = confirmDiscountDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.presenter.showDiscountCode(owner.activity);
    }
}
