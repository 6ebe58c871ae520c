/*
 * Confirm handler for the goods-receipt dialog. It dismisses the dialog, then asks the holder's
 * host to submit receipt for the holder's text value.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 确认收货确定事件
 */
class ReceiptConfirmListener implements View.OnClickListener
{

    private final Dialog dialog;

    private final ConfirmReceiptDialog holder;

    ReceiptConfirmListener(ConfirmReceiptDialog holder, Dialog dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        holder.host.submitReceiptGoods(holder.text);

    }

}
