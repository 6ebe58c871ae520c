package com.ml.milimall.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;
import com.stripe.android.model.Card;

/**
 * OK of CardPayDialog: checks the digits typed against the card's brand, then pays the order with the
 * chosen card. No card data goes to a payment provider: pay_token is sent empty and the shop
 * server pays with the saved card (card_id).
 */
class CardPayConfirmListener implements View.OnClickListener {
    final CardPayDialog owner;
    final EditText input;
    final Dialog dialog;

    CardPayConfirmListener(CardPayDialog owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String cvc = input.getText().toString().trim();
        if (TextUtils.isEmpty(cvc)) {
            owner.presenter.view.toast(owner.activity.getString(R.string.text_input_behind_card_3));
            return;
        }
        // The Card is built only for the CVC check, which needs no expiry date.
        if (!new Card(owner.card.get("bank_card_no"), null, null, cvc).validateCVC()) {
            owner.presenter.view.toast(owner.activity.getString(R.string.text_behind_card_3));
            return;
        }
        dialog.dismiss();
        // "stripe" names the card payment; the server treats every pay_type but "wx_qrcode" as a card.
        owner.presenter.submitData(owner.orderSn, "stripe", owner.timeMap, "", owner.card.get("bank_card_id"), owner.discountCode);
    }
}
