/*
 * Dialog with one text field, used by CartOrderPresenter. OK goes to RemarkConfirmListener with
 * the field and the Dialog, and cancel goes to DialogDismissListener3. Both listeners receive this
 * object, so they can reach the presenter, the activity and titleView.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class InputDialog extends BaseDialog {

    final CartOrderPresenter presenter;
    final Activity activity;
    /**
     * Caller-supplied TextView kept on the instance for the listeners; this class never writes to
     * it.
     */
    final TextView titleView;

    InputDialog(CartOrderPresenter presenter, Context context, int res_id, boolean cancel,
                Activity activity, TextView titleView) {
        super(context, res_id, cancel);
        this.presenter = presenter;
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        final EditText contentView = view.findViewById(R.id.dialog_input_et);
        TextView cancelTv = view.findViewById(R.id.dialog_cancel);

        TextView okTv = view.findViewById(R.id.dialog_ok);
        okTv.setOnClickListener(new RemarkConfirmListener(this, contentView, dialog));

        cancelTv.setOnClickListener(new DialogDismissListener3(this, dialog));
    }
}
