/*
 * Confirm button handler for DeleteOrderDialog2. It dismisses the dialog, then calls the host
 * presenter's submitDel with the host's content and index.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除订单确定事件
 *
 */
class DeleteConfirmListener2 implements View.OnClickListener
{

    private final Dialog dialog;

    private final DeleteOrderDialog2 host;

    DeleteConfirmListener2(DeleteOrderDialog2 host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        host.presenter.submitDel(host.content, host.index);

    }

}
