/*
 * Builds the delete-order confirmation dialog for OrderPresenter. setupContent sets the question
 * text from a string resource. It attaches a DeleteCancelClickListener to the OK button and a
 * DismissClickListener2 to the cancel button, and each gets this dialog and the Dialog instance.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteOrderDialog extends BaseDialog {
    final Activity activity;
    final String content;
    final OrderPresenter owner;

    DeleteOrderDialog(OrderPresenter owner, Context context, int layoutId, boolean cancelable, Activity activity, String content) {
        super(context, layoutId, cancelable);
        this.owner = owner;
        this.activity = activity;
        this.content = content;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView tvCancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.dialog_ok);
        ((TextView) contentView.findViewById(R.id.dialog_content_tv)).setText(this.activity.getString(R.string.text_is_del_order));
        tvOk.setOnClickListener(new DeleteCancelClickListener(this, dialog));
        // Cancel only dismisses the Dialog passed in and sends nothing to the presenter.
        tvCancel.setOnClickListener(new DismissClickListener2(this, dialog));
    }
}
