/*
 * Forwards a debounced click on the settings screen to clickLogoutBtn, so a burst of rapid taps
 * makes one call.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final SysSetActivity_ViewBinding binding;
    final SysSetActivity activity;

    LogoutClickListener(SysSetActivity_ViewBinding viewBinding, SysSetActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler performs the logout.
        activity.clickLogoutBtn();
    }
}
