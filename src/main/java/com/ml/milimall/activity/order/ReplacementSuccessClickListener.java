/*
 * Click handler that closes the given ReplacementSuccessActivity by calling finish on every click.
 */
package com.ml.milimall.activity.order;

import android.view.View;

class ReplacementSuccessClickListener implements View.OnClickListener {
    final ReplacementSuccessActivity activity;

    ReplacementSuccessClickListener(final ReplacementSuccessActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
