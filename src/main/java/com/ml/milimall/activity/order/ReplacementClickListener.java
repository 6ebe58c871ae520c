/*
 * Butter Knife click binding for the order process activity: doClick forwards to clickRelacement,
 * and the DebouncingOnClickListener base ignores repeat clicks until it re-enables itself on the
 * next main-thread post.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplacementClickListener extends DebouncingOnClickListener {
    final OrderProcessActivity_ViewBinding binding;
    final OrderProcessActivity target;

    ReplacementClickListener(OrderProcessActivity_ViewBinding orderprocessactivity_viewbinding, OrderProcessActivity orderprocessactivity) {
        super();
        binding = orderprocessactivity_viewbinding;
        target = orderprocessactivity;
    }

    @Override
    public void doClick(View view) {
        target.clickRelacement();
    }
}
