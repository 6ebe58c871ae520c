package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and then asks the owner's activity to handle the place button, so the dialog
 * is already dismissed when clickPlaceBtn runs.
 */
class PlaceBtnClickListener implements View.OnClickListener {
    final CartDialog owner;
    final Dialog dialog;
    PlaceBtnClickListener(CartDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.activity.clickPlaceBtn();

    }
}
