/*
 * Click handler that only dismisses the dialog passed to it, with no other action on the card-pay
 * dialog it was created for.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

class DelGoodsDismissListener implements View.OnClickListener {
    final CardPayDialog delHolder;
    final Dialog dialog;

    DelGoodsDismissListener(CardPayDialog delHolder, Dialog dialog){
        this.delHolder =  delHolder;
        this.dialog =  dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
