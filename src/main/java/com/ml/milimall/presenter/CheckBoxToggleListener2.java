/*
 * Click listener that inverts the given check box on every click of the view it is attached to, so
 * a surrounding view can toggle the box.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener2 implements View.OnClickListener {
    final BankCardDialog2 payDialog;
    final CheckBox checkBox;

    CheckBoxToggleListener2(BankCardDialog2 payDialog, CheckBox checkBox) {
        this.payDialog = payDialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
