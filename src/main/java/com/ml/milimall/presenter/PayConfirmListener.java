/*
 * Confirm-button handler for BankCardDialog that closes the dialog, then chooses the payment path
 * by the check box. When checked, it submits the order straight through the dialog's owner with
 * the wx_qrcode method. Otherwise it needs a card map on the container's tag, such as the one
 * BankCardBinder2 stores. With no map it toasts text_ple_select_pay_bank; with one it opens the
 * bank-card dialog for that card with the same order details.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ml.milimall.R;

import java.util.Map;

class PayConfirmListener implements View.OnClickListener {
    final BankCardDialog owner;
    final Dialog dialog;
    final CheckBox checkBox;
    final LinearLayout container;

    PayConfirmListener(BankCardDialog bankCardDialog, Dialog dialog, CheckBox checkBox, LinearLayout linearLayout) {
        this.owner = bankCardDialog;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.container = linearLayout;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (checkBox.isChecked()) {//使用第三方支付
            owner.owner.submitData(owner.orderNumber, owner.amount, "wx_qrcode", owner.extras, owner.currency, owner.description, "", "");
        } else {
            Map<String, String> save1 = (Map<String, String>) container.getTag();
            if (save1 == null) {
                owner.owner.view.toast(owner.activity.getString(R.string.text_ple_select_pay_bank));
            } else {
                owner.owner.showBankCarDialog(owner.activity, save1, owner.orderNumber, owner.amount, owner.extras, owner.description, owner.currency);
            }
        }
    }
}
