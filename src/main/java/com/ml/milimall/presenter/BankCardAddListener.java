/*
 * Click handler that unchecks the given check box, then opens PayManagerActivity for a result from
 * the PaymentMethodDialog's activity. It passes the isSelect extra as true and uses request code
 * 556, which that activity's onActivityResult must match.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ml.milimall.activity.me.PayManagerActivity;

class BankCardAddListener implements View.OnClickListener {
    final PaymentMethodDialog owner;
    final CheckBox checkBox;

    BankCardAddListener(PaymentMethodDialog bankCardDialog, CheckBox checkBox) {
        this.owner = bankCardDialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(false);
        Intent intent = new Intent(owner.activity, PayManagerActivity.class);
        intent.putExtra("isSelect", true);
        owner.activity.startActivityForResult(intent, 556);
    }
}
