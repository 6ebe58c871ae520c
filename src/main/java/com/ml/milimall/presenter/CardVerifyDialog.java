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
 * Orders tab: confirms the chosen card with the 3 digits on its back before the unpaid order is paid
 * (OrderListPresenter.submitData). The payment itself is done by the shop server.
 */
class CardVerifyDialog extends BaseDialog {
    final OrderListPresenter presenter;
    final Map<String, String> card;
    final Activity activity;
    final String orderSn;
    final Map<String, String> timeMap;
    final String discountCode;

    CardVerifyDialog(OrderListPresenter presenter, Context context, int layoutId, boolean cancelable, Map<String, String> card, Activity activity,
                     String orderSn, Map<String, String> timeMap, String discountCode) {
        super(context, layoutId, cancelable);
        this.presenter = presenter;
        this.card = card;
        this.activity = activity;
        this.orderSn = orderSn;
        this.timeMap = timeMap;
        this.discountCode = discountCode;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView contentTv = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        EditText inputEt = (EditText) contentView.findViewById(R.id.dialog_input_et);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_ok);
        // Only the last four digits of the card are shown.
        String cardNo = card.get("bank_card_no");
        contentTv.setText(String.format(activity.getString(R.string.text_bank_star), cardNo.substring(cardNo.length() - 4)));
        cancelTv.setOnClickListener(new CardVerifyCancelListener(this, dialog));
        okTv.setOnClickListener(new CardVerifyConfirmListener(this, inputEt, dialog));
    }
}
