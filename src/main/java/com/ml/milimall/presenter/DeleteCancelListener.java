/*
 * Cancel button handler for the order delete dialog of DeleteOrderDialog2. A click only dismisses
 * the dialog, so no delete is submitted.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除订单取消事件
 *
 */
class DeleteCancelListener implements View.OnClickListener
{

    private final Dialog dialog;

    @SuppressWarnings("unused")
    private final DeleteOrderDialog2 host;

    DeleteCancelListener(DeleteOrderDialog2 host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

}
