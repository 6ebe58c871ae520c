/*
 * Cancel handler for DeleteWishDialog that only dismisses the dialog; onClick does not use the
 * stored DeleteWishDialog.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class WishDeleteCancelListener implements View.OnClickListener {

final DeleteWishDialog wishDialog;
final Dialog dialog;

WishDeleteCancelListener(DeleteWishDialog wishDialog, Dialog dialog) {
    this.wishDialog = wishDialog;
    this.dialog = dialog;
}

@Override
public void onClick(View v) {
    dialog.dismiss();
}
}
