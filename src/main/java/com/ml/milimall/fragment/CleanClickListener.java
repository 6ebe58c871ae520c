/*
 * Debounced click listener that runs Fragment2.clickClean when its view is clicked.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanClickListener extends DebouncingOnClickListener {

    final Fragment2_ViewBinding binding;

    final Fragment2 owner;

    CleanClickListener(Fragment2_ViewBinding fragment2_ViewBinding, Fragment2 fragment2) {
        this.binding = fragment2_ViewBinding;
        this.owner = fragment2;
    }

    @Override
    public void doClick(View v) {
        owner.clickClean();
    }
}
