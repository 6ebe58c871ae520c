/*
 * Builds the confirm-delete dialog that RepairListPresenter.showDel opens. setupContent fills in
 * the question from a string resource and wires the OK and cancel buttons, giving each listener
 * this dialog and the Dialog it acts on.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteItemDialog extends BaseDialog {
    final Activity activity;
    final String content;
    final int position;
    final RepairListPresenter owner;

    DeleteItemDialog(RepairListPresenter owner, Context context, int layoutId, boolean cancelable, Activity activity, String content, int position) {
        super(context, layoutId, cancelable);
        this.owner = owner;
        this.activity = activity;
        this.content = content;
        this.position = position;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView tvContent = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.dialog_ok);
        tvContent.setText(this.activity.getString(R.string.text_is_del_item));
        // Both listeners get the Dialog instance as well as this object, so owner, activity and
        // position stay reachable through their reference to this dialog.
        tvOk.setOnClickListener(new DeleteConfirmClickListener(this, dialog));
        tvCancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }
}
