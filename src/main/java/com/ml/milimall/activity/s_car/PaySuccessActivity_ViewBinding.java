/*
 * Butter Knife view binding for PaySuccessActivity: the constructor finds the three bound
 * TextViews in a source view and assigns them to the activity's fields, and unbind sets them back
 * to null.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target2) {
        // With no explicit source, views are looked up from the activity window's decor view, so
        // the content view must already be set.
        this(target2, target2.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws IllegalStateException if the id is not found or the view
        // is not a TextView.
        target2.payResultMoney = Utils.findRequiredViewAsType(source, R.id.pay_result_money, "field 'payResultMoney'", TextView.class);
        target2.payResultTime = Utils.findRequiredViewAsType(source, R.id.pay_result_time, "field 'payResultTime'", TextView.class);
        target2.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target2 = this.target;
        if (target2 == null) {
            // Target is nulled on the first unbind, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.payResultMoney = null;
        target2.payResultTime = null;
        target2.submitBtn = null;
    }
}
