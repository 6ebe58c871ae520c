/*
 * Binds HistoryOrderActivity's list, refresh layout and empty view by id from the source view.
 * unbind nulls the three fields and throws if called again. Rows and menus get their listeners
 * from the activity, not here.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
    private HistoryOrderActivity target;

    public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
        // Uses the window's decor view, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target, View source) {
        this.target = target;

        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    public void unbind() {
        HistoryOrderActivity table = target;
        if (table != null) {
            target = null;

            table.listRv = null;
            table.refreshLayout = null;
            table.empty = null;
            return;
        }
        // target was set to null on the first call, so a repeated unbind reaches this throw.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
