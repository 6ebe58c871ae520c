/*
 * Cancel button handler for the address delete dialog. A click only dismisses the dialog, so no
 * delete request is made.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除地址取消事件
 *
 */
class DeleteAddressCancelListener implements View.OnClickListener
{

    private final Dialog dialog;

    DeleteAddressCancelListener(DeleteAddressDialog host, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

}
