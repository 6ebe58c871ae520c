/*
 * On click, opens H5Activity from the refund-apply activity, titled with the refund-rule string
 * and with the id extra fixed at "3", where ExchangeRulesClickListener uses "2".
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;

class RefundRuleClickListener implements View.OnClickListener {
    final RefundApplyActivity activity;

    RefundRuleClickListener(RefundApplyActivity refundapplyactivity) {
        activity = refundapplyactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.text_refund_rule));
        intent.putExtra("id", "3");
        activity.startActivity(intent);
    }
}
