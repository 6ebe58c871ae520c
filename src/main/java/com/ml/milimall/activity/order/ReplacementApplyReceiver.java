/*
 * Broadcast receiver that, for any intent delivered to it, asks the replacement-apply activity to
 * refresh its check state; which broadcasts arrive depends on where it is registered.
 */
package com.ml.milimall.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReplacementApplyReceiver extends BroadcastReceiver {
    final ReplacementApplyActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        activity.refreshCheckState();
    }

    ReplacementApplyReceiver(ReplacementApplyActivity replacementapplyactivity) {
        super();
        this.activity = replacementapplyactivity;
    }
}
