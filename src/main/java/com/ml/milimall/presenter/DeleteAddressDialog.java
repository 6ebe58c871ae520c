/*
 * Shows the address delete confirmation built from the given layout. It holds the presenter and
 * message so its confirm listener can forward them. setupContent fills in a fixed prompt and
 * attaches both button listeners; each listener dismisses the same Dialog instance.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteAddressDialog extends BaseDialog
{
    /**
     * Read by DeleteAddressConfirmListener, which calls submitDel on it.
     */
    final AddressPresenter2 presenter;

    /**
     * Not displayed, since the content text is a fixed string resource. It is only forwarded to
     * submitDel on confirm.
     */
    final String message;

    DeleteAddressDialog(AddressPresenter2 presenter, Context context, int layoutId, boolean
            canceledOnTouchOutside, String message)
    {
        super(context, layoutId, canceledOnTouchOutside);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    protected void setupContent(View container, Dialog dialog)
    {
        // The layout must contain all three ids. If one is missing, findViewById returns null and
        // the next call on that view throws.
        TextView contentTv = (TextView) container.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) container.findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) container.findViewById(R.id.dialog_ok);

        contentTv.setText(R.string.text_is_del_address);
        /**
         * 确定删除地址
         */
        ok.setOnClickListener(new DeleteAddressConfirmListener(this, dialog));
        /**
         * 取消删除地址
         */
        cancel.setOnClickListener(new DeleteAddressCancelListener(this, dialog));
    }
}
