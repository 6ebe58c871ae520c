/*
 * Closes the InputDialog without reading the typed text, so the title view keeps its previous
 * value.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
    final InputDialog owner;
    final Dialog dialog;

    DialogDismissListener3(InputDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
