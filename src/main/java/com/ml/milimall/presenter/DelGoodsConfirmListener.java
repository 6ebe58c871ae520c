/*
 * Confirm handler for the delete-goods dialog: it dismisses the dialog first, then asks the host
 * presenter to delete the goods id the dialog was built with.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DelGoodsConfirmListener implements View.OnClickListener {
    final DelGoodsDialog parent;
    final Dialog dialog;

    DelGoodsConfirmListener(DelGoodsDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.parent.host.submitDelGoods(this.parent.goodsId);
    }
}
