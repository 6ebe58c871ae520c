/*
 * Confirm button listener for PaymentMethodDialog. It always dismisses the dialog first. If the
 * checkbox is ticked, it submits the order at once with the "wx_qrcode" payment type and empty
 * card fields. Otherwise it reads the selected bank map from the layout's tag. A missing tag gives
 * a select-a-bank toast; a present one opens the presenter's bank card dialog with the owner's
 * title, info and code.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ml.milimall.R;

import java.util.Map;

class PayOptionClickListener implements View.OnClickListener {
    final PaymentMethodDialog owner;
    final Dialog dialog;
    final CheckBox checkBox;
    final LinearLayout layout;

    PayOptionClickListener(PaymentMethodDialog paymentMethodDialog, Dialog dialog, CheckBox checkBox, LinearLayout ll_bank_info) {
        this.owner = paymentMethodDialog;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.layout = ll_bank_info;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (checkBox.isChecked()) {
            owner.presenter.submitData(owner.bankTitle,
                    "wx_qrcode", owner.bankInfo, "", "", owner.cardCode);
        } else {
            // The tag holds the saved card map, or null when no card is chosen.
            Map selectBank = (Map) layout.getTag();
            if (selectBank == null) {
                owner.presenter.view.toast(owner.activity.getString(R.string.text_ple_select_pay_bank));
                return;
            } else {
                owner.presenter.showBankCarDialog(owner.activity, selectBank, owner.bankTitle, owner.bankInfo, owner.cardCode);
            }
        }
    }
}
