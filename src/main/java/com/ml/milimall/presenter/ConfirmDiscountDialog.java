/*
 * Builds the yes/no discount prompt on top of BaseDialog: setupContent finds the buttons and text
 * in the inflated layout, hides the dl_ts line, sets the question text and binds both buttons.
 * Each listener gets this dialog and the Dialog, so it can reach presenter and activity and close
 * the prompt itself.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

/**
 * Yes/no prompt on the order detail screen about using a discount code. Yes opens the code input;
 * no goes on without a code.
 */
class ConfirmDiscountDialog extends BaseDialog {
    final OrderPresenter presenter;
    final Activity activity;

    /**
     * layout and dismiss go to BaseDialog unchanged.
     */
    ConfirmDiscountDialog(OrderPresenter presenter, Context context, int layout, boolean dismiss, Activity activity) {
        super(context, layout, dismiss);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_ok);
        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView tsLow = (TextView) view.findViewById(R.id.dl_ts);
        // dl_ts is hidden so that only the question shows.
        tsLow.setVisibility(View.GONE);
        contentTv.setText(activity.getString(R.string.text_is_use_discount_code));
        // OK and cancel each get their own listener; neither closes the Dialog here.
        okTv.setOnClickListener(new DiscountDialogClickListener(this, dialog));
        cancel.setOnClickListener(new DiscountClearListener(this, dialog));
    }
}
