/*
 * Confirmation dialog for deleting an order from the order list. The order key and its list index
 * are stored on the instance. DeleteConfirmListener2 receives this object, so it can read both;
 * DeleteCancelListener handles the cancel button.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteOrderDialog2 extends BaseDialog {

    final OrderListPresenter presenter;
    final Activity activity;
    final String content;
    /**
     * Position of the order in the caller's list, carried alongside the key.
     */
    final int index;

    DeleteOrderDialog2(OrderListPresenter presenter, Context context, int res_id, boolean cancel,
                       Activity activity, String content, int index) {
        super(context, res_id, cancel);
        this.presenter = presenter;
        this.activity = activity;
        this.content = content;
        this.index = index;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView cancelTv = view.findViewById(R.id.dialog_cancel);
        TextView okTv = view.findViewById(R.id.dialog_ok);
        //提示内容
        TextView contentView = view.findViewById(R.id.dialog_content_tv);
        // Shows a fixed prompt; content is only carried for the listeners, not displayed.
        contentView.setText(activity.getString(R.string.text_is_del_order));

        okTv.setOnClickListener(new DeleteConfirmListener2(this, dialog));

        cancelTv.setOnClickListener(new DeleteCancelListener(this, dialog));
    }
}
