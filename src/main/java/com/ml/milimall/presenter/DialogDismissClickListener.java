/*
 * Dismisses the MarketListDialog's Dialog it was given when the view it is set on is clicked.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final MarketListDialog owner;
    final Dialog dialog;
    DialogDismissClickListener(MarketListDialog owner, Dialog dialog){this.owner = owner;this.dialog=dialog;}
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
