/*
 * Sets the presenter's discountCallback to null when the payment method dialog closes, so it is
 * not used after dismissal.
 */
package com.ml.milimall.presenter;

import android.content.DialogInterface;

class PaymentDismissListener implements DialogInterface.OnDismissListener {
    final PaymentMethodDialog owner;

    PaymentDismissListener(PaymentMethodDialog paymentMethodDialog) {
        this.owner = paymentMethodDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.presenter.discountCallback = null;
    }
}
