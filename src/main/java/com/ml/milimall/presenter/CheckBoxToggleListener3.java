/*
 * Click handler that flips the given check box between checked and unchecked each time the view it
 * is attached to is clicked.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener3 implements View.OnClickListener {
    final BankCardDialog owner;
    final CheckBox checkBox;

    CheckBoxToggleListener3(BankCardDialog bankCardDialog, CheckBox checkBox) {
        this.owner = bankCardDialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
