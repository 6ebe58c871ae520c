/*
 * Cancel button handler for DeleteGoodsDialog. A click only dismisses the dialog, so
 * submitDelGoods is never reached from here.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

/**
 * 删除商品取消事件
 *
 */
class DeleteGoodsCancelListener implements View.OnClickListener
{

    private final Dialog dialog;


    @SuppressWarnings("unused")
    private final DeleteGoodsDialog host;

    DeleteGoodsCancelListener(DeleteGoodsDialog host, Dialog dialog)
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
