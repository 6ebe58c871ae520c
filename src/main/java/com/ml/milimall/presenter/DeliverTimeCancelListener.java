/*
 * Acts as the cancel button of the DiscountDialog prompt. Declining the code closes the prompt and
 * opens the delivery time picker with the same items, times, selection and target text view, plus
 * 2 and an empty string.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DeliverTimeCancelListener implements View.OnClickListener {
    final DiscountDialog owner;
    final Dialog dialog;

    DeliverTimeCancelListener(DiscountDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.owner.showDeliverTime(owner.context, owner.items, owner.times, owner.selectIndex, owner.textView, 2, "");
    }
}
