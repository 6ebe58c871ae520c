/*
 * Opens PayManagerActivity with isSelect set to true, for a result under request code 556. The
 * check box is cleared first, so the pay confirm button takes the card path rather than the check
 * box path.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ml.milimall.activity.me.PayManagerActivity;

class PayManagerClickListener implements View.OnClickListener {
    final BankCardDialog2 payDialog;
    final CheckBox checkBox;

    PayManagerClickListener(BankCardDialog2 payDialog, CheckBox checkBox) {
        this.payDialog = payDialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(false);
        Intent intent2 = new Intent(payDialog.activity, PayManagerActivity.class);
        intent2.putExtra("isSelect", true);
        payDialog.activity.startActivityForResult(intent2, 556);
    }
}
