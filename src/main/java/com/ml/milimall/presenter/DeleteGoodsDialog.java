/*
 * Shows the cart's delete-selected-goods prompt and wires its two buttons. Confirm forwards the
 * stored message to CartPresenter.submitDelGoods through DeleteGoodsConfirmListener; cancel only
 * closes the dialog. Both listeners receive this holder and the same Dialog instance.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteGoodsDialog extends BaseDialog
{
    final CartPresenter presenter;

    /**
     * Not shown to the user, because the content view displays a fixed string. It is only
     * forwarded on confirm.
     */
    final String message;

    DeleteGoodsDialog(CartPresenter presenter, Context context, int layoutId, boolean
            canceledOnTouchOutside, String message)
    {
        super(context, layoutId, canceledOnTouchOutside);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    protected void setupContent(View container, Dialog dialog)
    {
        // Each id must exist in the layout passed as layoutId, or the setText and
        // setOnClickListener calls below throw.
        TextView cancel = (TextView) container.findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) container.findViewById(R.id.dialog_ok);
        TextView contentTv = (TextView) container.findViewById(R.id.dialog_content_tv);

        contentTv.setText(R.string.text_is_del_select_goods);
        /**
         * 确定删除商品
         */
        ok.setOnClickListener(new DeleteGoodsConfirmListener(this, dialog));
        /**
         * 取消删除商品
         */
        cancel.setOnClickListener(new DeleteGoodsCancelListener(this, dialog));
    }
}
