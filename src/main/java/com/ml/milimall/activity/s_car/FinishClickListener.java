/*
 * Click handler that closes the given activity by calling finish on it, no matter which view was
 * clicked.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WeChatPayActivity activity;

    FinishClickListener(WeChatPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
