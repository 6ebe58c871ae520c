/*
 * Butter Knife click binding for the order process activity: doClick forwards to clickRefund, and
 * the DebouncingOnClickListener base ignores further clicks until it re-enables itself on the next
 * main-thread post.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundClickListener extends DebouncingOnClickListener {
    final OrderProcessActivity_ViewBinding binding;
    final OrderProcessActivity target;

    RefundClickListener(OrderProcessActivity_ViewBinding orderprocessactivity_viewbinding, OrderProcessActivity orderprocessactivity) {
        super();
        binding = orderprocessactivity_viewbinding;
        target = orderprocessactivity;
    }

    @Override
    public void doClick(View view) {
        target.clickRefund();
    }
}
