/*
 * Confirmation dialog for deleting selected goods from the cart. It sets the prompt text and
 * attaches OK and cancel handlers, both of which dismiss the dialog; only OK then forwards goodsId
 * to the host's submitDelGoods.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DelGoodsDialog extends BaseDialog {
    final ShoppingCartPresenter host;
    final String goodsId;

    DelGoodsDialog(ShoppingCartPresenter host, Context context, int layoutId, boolean cancelable, String goodsId) {
        super(context, layoutId, cancelable);
        this.host = host;
        this.goodsId = goodsId;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView cancelTv = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_ok);
        TextView contentTv = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        // The prompt is a fixed string resource, so the same question is shown whatever goodsId
        // holds.
        contentTv.setText(R.string.text_is_del_select_goods);
        okTv.setOnClickListener(new DelGoodsConfirmListener(this, dialog));
        cancelTv.setOnClickListener(new CancelDismissListener(this, dialog));
    }
}
