/*
 * Butter Knife click binding for the refund-apply activity: doClick forwards to submitBtn, and the
 * DebouncingOnClickListener base ignores repeat clicks until it re-enables itself on the next
 * main-thread post.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundSubmitClickListener extends DebouncingOnClickListener {
    final RefundApplyActivity_ViewBinding binding;
    final RefundApplyActivity target;

    RefundSubmitClickListener(RefundApplyActivity_ViewBinding refundapplyactivity_viewbinding, RefundApplyActivity refundapplyactivity) {
        super();
        binding = refundapplyactivity_viewbinding;
        target = refundapplyactivity;
    }

    @Override
    public void doClick(View view) {
        target.submitBtn();
    }
}
