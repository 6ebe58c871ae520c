/*
 * Forwards a debounced click on the add-address form to clickSubmitBtn, so a burst of rapid taps
 * does not submit the form twice.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {

    final BillAddAddressActivity_ViewBinding binding;
    final BillAddAddressActivity activity;

    SubmitClickListener(BillAddAddressActivity_ViewBinding viewBinding, BillAddAddressActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler performs the submission.
        activity.clickSubmitBtn();
    }
}
