/*
 * Closes the language dialog and changes nothing. The click only dismisses the Dialog it was
 * given.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final Dialog dialog;
    final LanguageDialog languageDialog;

    DialogCancelListener(LanguageDialog languageDialog, Dialog dialog) {
        this.languageDialog = languageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No preference is written and the activity stays open.
        dialog.dismiss();
    }
}
