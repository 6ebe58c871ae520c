/*
 * Closes the Dialog handed to it when DeleteOrderDialog's cancel button is clicked, and does
 * nothing else.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final Dialog dialog;
    final DeleteOrderDialog owner;

    DismissClickListener2(DeleteOrderDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
