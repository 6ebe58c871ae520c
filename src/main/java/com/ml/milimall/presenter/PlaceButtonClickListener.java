/*
 * Dismisses the cart dialog and then forwards the place-button press to the dialog's activity
 * through clickPlaceBtn, so the dialog is already closing when the activity acts.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class PlaceButtonClickListener implements View.OnClickListener {
    final SuperMarketCarDialog presenter;
    final Dialog dialog;

    PlaceButtonClickListener(SuperMarketCarDialog presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        presenter.activity.clickPlaceBtn();
    }
}
