/*
 * Confirmation dialog for deleting selected cart goods, built on BaseDialog with a caller-supplied
 * layout resource. setupContent sets the question text and hooks up two buttons. The OK button
 * goes to DeleteGoodsConfirmListener2, which triggers the delete, and the cancel button goes to
 * DialogDismissListener4, which only closes the dialog.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteGoodsDialog2 extends BaseDialog {
    final ShoppingCarPresenter presenter;
    final String goodsId;

    DeleteGoodsDialog2(ShoppingCarPresenter shoppingCarPresenter, Context context, int resId, boolean focus, String goodsId) {
        super(context, resId, focus);
        this.presenter = shoppingCarPresenter;
        this.goodsId = goodsId;
    }

    @Override
    protected void setupContent(View root, Dialog dialog) {
        TextView cancelBtn = (TextView) root.findViewById(R.id.dialog_cancel);
        TextView okBtn = (TextView) root.findViewById(R.id.dialog_ok);
        TextView title = (TextView) root.findViewById(R.id.dialog_content_tv);
        title.setText(R.string.text_is_del_select_goods);
        okBtn.setOnClickListener(new DeleteGoodsConfirmListener2(this, dialog));
        cancelBtn.setOnClickListener(new DialogDismissListener4(this, dialog));
    }
}
