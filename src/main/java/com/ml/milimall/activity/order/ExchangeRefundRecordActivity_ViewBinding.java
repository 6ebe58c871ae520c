/*
 * Binds the tab strip and pager of ExchangeRefundRecordActivity by id from the source view. unbind
 * nulls both fields and throws if called a second time. No click listeners are attached here.
 */
package com.ml.milimall.activity.order;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.ml.milimall.view.IndexViewPager;

public class ExchangeRefundRecordActivity_ViewBinding implements Unbinder {
    private ExchangeRefundRecordActivity target;

    public ExchangeRefundRecordActivity_ViewBinding(ExchangeRefundRecordActivity target) {
        // Searches the window's decor view, so binding needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeRefundRecordActivity_ViewBinding(ExchangeRefundRecordActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", IndexViewPager.class);
    }

    @Override
    public void unbind() {
        ExchangeRefundRecordActivity table = target;
        if (table != null) {
            target = null;

            table.tabLayout = null;
            table.viewpager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
