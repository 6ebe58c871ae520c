/*
 * Broadcast receiver that, for any intent delivered to it, asks the refund-apply activity to
 * refresh its check state; which broadcasts arrive depends on where it is registered.
 */
package com.ml.milimall.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefundApplyReceiver extends BroadcastReceiver {
    final RefundApplyActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        activity.refreshCheckState();
    }

    RefundApplyReceiver(RefundApplyActivity refundapplyactivity) {
        super();
        this.activity = refundapplyactivity;
    }
}
