/*
 * Confirm button handler for the address delete dialog. It dismisses the dialog first, then passes
 * the dialog's stored message string to AddressPresenter2.submitDel.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除地址确定事件
 *
 */
class DeleteAddressConfirmListener implements View.OnClickListener
{

    private final Dialog dialog;

    private final DeleteAddressDialog host;

    DeleteAddressConfirmListener(DeleteAddressDialog host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        host.presenter.submitDel(host.message);
    }

}
