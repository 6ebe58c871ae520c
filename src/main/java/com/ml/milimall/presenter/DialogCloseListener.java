/*
 * Dismisses the GPS dialog's window on click, with no other effect.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final GpsDialog parent;
    final Dialog dialog;

    DialogCloseListener(GpsDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
