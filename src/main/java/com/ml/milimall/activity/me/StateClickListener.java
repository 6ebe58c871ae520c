/*
 * Forwards a debounced click on the add-address form to clickStateRl, so a burst of rapid taps
 * reaches the activity once.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StateClickListener extends DebouncingOnClickListener {

    final BillAddAddressActivity_ViewBinding binding;
    final BillAddAddressActivity activity;

    StateClickListener(BillAddAddressActivity_ViewBinding viewBinding, BillAddAddressActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler decides how the state choice is offered.
        activity.clickStateRl();
    }
}
