/*
 * Debounced click listener that sends the clicked view to the owning fragment's clickAsian
 * handler.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AsianTypeClickListener extends DebouncingOnClickListener {
    final Fragment1_ViewBinding binding;

    final Fragment1 owner;

    AsianTypeClickListener(Fragment1_ViewBinding fragment1_ViewBinding, Fragment1 fragment1) {
        this.binding = fragment1_ViewBinding;
        this.owner = fragment1;
    }

    @Override
    public void doClick(View i) {
        owner.clickAsian(i);
    }
}
