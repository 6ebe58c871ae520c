/*
 * Acts as the confirm button of the DiscountDialog prompt. Accepting closes the prompt and opens
 * the discount code entry through showDiscountCode, forwarding the prompt's items, times, both
 * selection indices and the target text view.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DiscountConfirmListener implements View.OnClickListener {
    final DiscountDialog owner;
    final Dialog dialog;

    DiscountConfirmListener(DiscountDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.owner.showDiscountCode(owner.context, owner.items, owner.times, owner.selectIndex, owner.textView, owner.selectItem);
    }
}
