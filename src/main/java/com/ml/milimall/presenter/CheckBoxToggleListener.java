/*
 * Click listener for PaymentMethodDialog that inverts the given checkbox on every tap, so a whole
 * row can act as the toggle.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final PaymentMethodDialog owner;
    final CheckBox checkBox;

    CheckBoxToggleListener(PaymentMethodDialog paymentMethodDialog, CheckBox checkBox) {
        this.owner = paymentMethodDialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
