/*
 * Acts as the confirm button of the InputDialog for a remark. An empty entry keeps the dialog open
 * with a prompt toast. Any other text is copied into the dialog's title view and the dialog
 * closes, and no request is sent here.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;

class RemarkConfirmListener implements View.OnClickListener {
    final InputDialog owner;
    final EditText input;
    final Dialog dialog;

    RemarkConfirmListener(InputDialog owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String id = input.getText().toString();
        if (TextUtils.isEmpty(id)) {
            owner.presenter.view.toast(owner.activity.getString(R.string.text_ple_input_remark_info));
        } else {
            owner.titleView.setText(id);
            dialog.dismiss();
        }
    }
}
