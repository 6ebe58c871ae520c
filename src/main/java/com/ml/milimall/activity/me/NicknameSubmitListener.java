package com.ml.milimall.activity.me;

import android.text.TextUtils;
import android.view.View;

import com.ml.milimall.R;

/**
 * Save button of the nickname editor: sends the trimmed nickname as type "2". An empty nickname is
 * not sent.
 */
class NicknameSubmitListener implements View.OnClickListener {

    final EditActivity activity;

    NicknameSubmitListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            activity.toast(activity.getString(R.string.text_ple_input_content));
        } else {
            activity.submitData("2", name);
        }
    }
}
