/*
 * Connects BillAddressActivity's four view fields to views in the layout and attaches a click
 * listener to the submit button; unbind reverses both. Each findRequired call throws when its id
 * is missing from the layout, and the quoted string names the field in that error.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BillAddressActivity_ViewBinding implements Unbinder {
    private BillAddressActivity target;

    public BillAddressActivity_ViewBinding(BillAddressActivity target) {
        // With no root given, the activity window's decor view is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    public BillAddressActivity_ViewBinding(final BillAddressActivity target, View source) {
        this.target = target;

        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", SwipeRecyclerView.class);
        View view1 = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickAddBtn'");
        target.submitBtn = Utils.castView(view1, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        // The button view is kept so unbind can detach its listener after the activity's field has
        // been nulled.
        submitBtnView = view1;
        view1.setOnClickListener(new AddAddressClickListener(this, target));
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");

    }

    private View submitBtnView;

    @Override
    public void unbind() {
        BillAddressActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRv = null;
        target.submitBtn = null;
        target.refreshLayout = null;
        target.empty = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

    }
}
