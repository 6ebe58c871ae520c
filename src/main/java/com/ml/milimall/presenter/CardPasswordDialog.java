/*
 * Shows the masked card number and a field for the digits on the card's back, wiring cancel to
 * DialogCancelListener and OK to CardPasswordConfirmListener. All the order data is held here so
 * the OK listener can pass it to CartOrderPresenter.submitData unchanged.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

import java.util.Map;

/**
 * Cart checkout: confirms the chosen card with the 3 digits on its back before the order is placed
 * and paid (CartOrderPresenter.submitData). The payment itself is done by the shop server.
 */
class CardPasswordDialog extends BaseDialog {
    /**
     * These values are stored at construction and only read by the OK listener.
     */
    final CartOrderPresenter presenter;
    final String cartId;
    final String maId;
    final Map<String, String> placeTime;
    final String remark;
    final String discountCode;
    final Map<String, String> card;
    final Activity activity;

    /**
     * card must contain "bank_card_no" with at least four characters, and also "bank_card_id" for
     * the payment.
     */
    CardPasswordDialog(CartOrderPresenter presenter, Context context, int layoutId, boolean cancelable, String cartId, String maId,
                       Map<String, String> placeTime, String remark, String discountCode, Map<String, String> card, Activity activity) {
        super(context, layoutId, cancelable);
        this.presenter = presenter;
        this.cartId = cartId;
        this.maId = maId;
        this.placeTime = placeTime;
        this.remark = remark;
        this.discountCode = discountCode;
        this.card = card;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView contentTv = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        EditText inputEt = (EditText) contentView.findViewById(R.id.dialog_input_et);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_ok);
        // Only the last four digits of the card are shown.
        String cardNo = card.get("bank_card_no");
        // For the card number "1234567890123456", substring(12) yields "3456", which is formatted
        // into text_bank_star.
        contentTv.setText(String.format(activity.getString(R.string.text_bank_star), cardNo.substring(cardNo.length() - 4)));
        // The OK listener dismisses the dialog itself, and only when the typed digits pass the
        // check.
        cancelTv.setOnClickListener(new DialogCancelListener(this, dialog));
        okTv.setOnClickListener(new CardPasswordConfirmListener(this, inputEt, dialog));
    }
}
