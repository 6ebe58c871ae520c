/*
 * Confirmation dialog for deleting a billing address. It keeps the presenter, the activity and the
 * address key on the instance. The OK and cancel listeners receive this object and the Dialog, so
 * they can reach all three.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteAddressDialog2 extends BaseDialog {

    final AddressPresenter4 presenter;
    final Activity activity;
    final String content;

    /**
     * context goes to BaseDialog together with the layout id and the cancel flag; activity is kept
     * separately for string lookups.
     */
    DeleteAddressDialog2(AddressPresenter4 presenter, Context context, int res_id, boolean cancel,
                         Activity activity, String content) {
        super(context, res_id, cancel);
        this.presenter = presenter;
        this.activity = activity;
        this.content = content;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView contentView = view.findViewById(R.id.dialog_content_tv);
        TextView cancelTv = view.findViewById(R.id.dialog_cancel);
        TextView okTv = view.findViewById(R.id.dialog_ok);
        // The prompt is a fixed string; content is kept on the instance and is never displayed.
        contentView.setText(activity.getString(R.string.text_is_del_bill_address));

        okTv.setOnClickListener(new DelConfirmListener(this, dialog));

        cancelTv.setOnClickListener(new DelCancelListener(this, dialog));
    }
}
