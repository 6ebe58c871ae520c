/*
 * Confirm button handler for DeleteGoodsDialog. It dismisses the dialog first, then hands the
 * dialog's message string to CartPresenter.submitDelGoods.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除商品确定事件
 *
 */
class DeleteGoodsConfirmListener implements View.OnClickListener
{

    private final Dialog dialog;

    private final DeleteGoodsDialog host;

    DeleteGoodsConfirmListener(DeleteGoodsDialog host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        host.presenter.submitDelGoods(host.message);
    }

}
