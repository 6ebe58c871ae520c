/*
 * Turns a click on the cart's select-all checkbox into a cart dialog update request to the view.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.CheckBox;

class CarCheckListener implements View.OnClickListener {

    final CartDialog parent;
    final CheckBox checkBox;

    CarCheckListener(CartDialog parent, CheckBox checkBox) {
        this.parent = parent;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // The box has already toggled when the click fires, so a checked box sends code 2 and an
        // unchecked box sends code 3.
        if (checkBox.isChecked()) {
            parent.presenter.view.carDialogUpdate(2);
        } else {
            parent.presenter.view.carDialogUpdate(3);
        }
    }

}
