/*
 * CardVerifyDialog wires this to its cancel button. A click closes the given dialog and nothing
 * else; the owner reference is never read.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class CardVerifyCancelListener implements View.OnClickListener {
    final CardVerifyDialog owner;
    final Dialog dialog;

    CardVerifyCancelListener(CardVerifyDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog; nothing is submitted.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
