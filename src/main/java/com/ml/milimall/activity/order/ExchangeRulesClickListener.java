/*
 * On click, opens H5Activity from the replacement-apply activity, titled with the exchange-rules
 * string.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;

class ExchangeRulesClickListener implements View.OnClickListener {
    final ReplacementApplyActivity activity;

    ExchangeRulesClickListener(ReplacementApplyActivity replacementapplyactivity) {
        activity = replacementapplyactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, H5Activity.class);
        intent.putExtra("title", activity.getString(R.string.text_exchange_rules));
        // The id extra is fixed at "2"; RefundRuleClickListener opens the same H5Activity with
        // "3".
        intent.putExtra("id", "2");
        activity.startActivity(intent);
    }
}
