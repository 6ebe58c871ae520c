/*
 * Debounced click handler that forwards each click to ReplacementApplyActivity.submitBtn. It also
 * keeps the given view binding alongside the activity.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplacementApplyClickListener extends DebouncingOnClickListener {
    final ReplacementApplyActivity_ViewBinding binding;
    final ReplacementApplyActivity activity;

    ReplacementApplyClickListener(final ReplacementApplyActivity_ViewBinding target, ReplacementApplyActivity activity) {
        binding = target;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.submitBtn();
    }
}
