/*
 * Forwards a debounced click on the settings screen to clickVersion, so a burst of rapid taps
 * reaches the activity once.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionClickListener extends DebouncingOnClickListener {
    final SysSetActivity_ViewBinding binding;
    final SysSetActivity activity;

    VersionClickListener(SysSetActivity_ViewBinding viewBinding, SysSetActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler decides what the version entry does.
        activity.clickVersion();
    }
}
