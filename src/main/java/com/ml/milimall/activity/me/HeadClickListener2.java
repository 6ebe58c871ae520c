/*
 * Forwards a debounced click on the comment details screen to clickHead, so a burst of rapid taps
 * makes one call.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadClickListener2 extends DebouncingOnClickListener {

    final CommentDetailsActivity_ViewBinding binding;
    final CommentDetailsActivity activity;

    HeadClickListener2(CommentDetailsActivity_ViewBinding viewBinding, CommentDetailsActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler decides what tapping the head view does.
        activity.clickHead();
    }
}
