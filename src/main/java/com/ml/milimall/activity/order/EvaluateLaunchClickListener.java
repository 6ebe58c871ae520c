/*
 * Opens EvaluateActivity for one order when its view is clicked. The order id comes from a map of
 * order fields, and the screen is started for a result with request code 666 from the order
 * process activity.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.view.View;

import java.util.Map;

class EvaluateLaunchClickListener implements View.OnClickListener {
    final OrderProcessActivity activity;

    final Map extras;

    EvaluateLaunchClickListener(OrderProcessActivity activity, Map extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, EvaluateActivity.class);
        // The raw map value is cast to String. A missing key gives a null extra, and a value that
        // is not a String throws ClassCastException.
        intent.putExtra("order_id", (String) extras.get("order_id"));
        activity.startActivityForResult(intent, 666);
    }
}
