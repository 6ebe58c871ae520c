/*
 * Debounced click listener that calls Fragment1.clickSearch when its view is clicked.
 */
package com.ml.milimall.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final Fragment1_ViewBinding binding;

    final Fragment1 owner;

    SearchClickListener(Fragment1_ViewBinding fragment1_ViewBinding, Fragment1 fragment1) {
        this.binding = fragment1_ViewBinding;
        this.owner = fragment1;
    }

    @Override
    public void doClick(View apiListener) {
        owner.clickSearch();
    }
}
