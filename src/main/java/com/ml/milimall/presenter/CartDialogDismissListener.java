/*
 * Clears the presenter's handler when the cart dialog closes, so the next setup finds it null and
 * requests update code 1 again.
 */
package com.ml.milimall.presenter;

import android.content.DialogInterface;

class CartDialogDismissListener implements DialogInterface.OnDismissListener {

    final CartDialog parent;

    CartDialogDismissListener(CartDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.presenter.handler = null;
    }
}
