/*
 * Click handler that opens SearchActivity for a result with request code 555, the same code used
 * when a product is opened from the list.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

class GoodListSearchClickListener implements View.OnClickListener {
    final GoodListActivity activity;

    GoodListSearchClickListener(GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SearchActivity.class);
        activity.startActivityForResult(intent, 555);
    }
}
