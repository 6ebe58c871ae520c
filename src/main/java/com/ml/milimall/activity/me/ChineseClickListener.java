/*
 * Forwards a debounced click on the settings screen to clickChinese, so a burst of rapid taps
 * reaches the activity once.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChineseClickListener extends DebouncingOnClickListener {

    final SysSetActivity_ViewBinding binding;
    final SysSetActivity activity;

    ChineseClickListener(SysSetActivity_ViewBinding viewBinding, SysSetActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler decides what switching to Chinese involves.
        activity.clickChinese();
    }
}
