/*
 * Confirm button of the bank card pay dialog. It always dismisses the dialog, then chooses a
 * payment path from the check box. When the box is checked it submits the order with the literal
 * "wx_qrcode", two empty strings and the dialog's tag, card info and label. When the box is
 * unchecked it opens the card payment dialog with the card map stored on the layout's tag.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ml.milimall.R;

import java.util.Map;

class PayConfirmClickListener implements View.OnClickListener {
    final BankCardDialog2 payDialog;
    final Dialog dialog;
    final CheckBox checkBox;
    final LinearLayout layout;

    PayConfirmClickListener(BankCardDialog2 payDialog, Dialog dialog, CheckBox checkBox, LinearLayout layout) {
        this.payDialog = payDialog;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (checkBox.isChecked()) {
            payDialog.owner.submitData(payDialog.tag, "wx_qrcode", payDialog.cardInfo, "", "", payDialog.label);
        } else {
            // The layout's tag holds the selected card map; null means no card was picked, so only
            // a toast asking for one is shown.
            Map<String, String> map = (Map<String, String>) layout.getTag();
            if (map == null) {
                payDialog.owner.view.toast(payDialog.activity.getString(R.string.text_ple_select_pay_bank));
            } else {
                payDialog.owner.showBankCarDialog(payDialog.activity, map, payDialog.tag, payDialog.cardInfo, payDialog.label);
            }
        }
    }
}
