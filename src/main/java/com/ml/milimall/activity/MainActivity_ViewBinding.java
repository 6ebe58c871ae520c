/*
 * ButterKnife-style binder that fills MainActivity's five view fields from a view tree and clears
 * them again on unbind. findRequiredViewAsType throws when an id is missing or has the wrong type,
 * so a layout change that drops one of these ids fails at bind time.
 */
package com.ml.milimall.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.ml.milimall.view.TabButtonView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no source given, it binds against the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
        target.mainTab1 = Utils.findRequiredViewAsType(source, R.id.main_tab_1, "field 'mainTab1'", TabButtonView.class);
        target.mainTab2 = Utils.findRequiredViewAsType(source, R.id.main_tab_2, "field 'mainTab2'", TabButtonView.class);
        target.mainTab3 = Utils.findRequiredViewAsType(source, R.id.main_tab_3, "field 'mainTab3'", TabButtonView.class);
        target.mainTab4 = Utils.findRequiredViewAsType(source, R.id.main_tab_4, "field 'mainTab4'", TabButtonView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.mainTab1 = null;
        target.mainTab2 = null;
        target.mainTab3 = null;
        target.mainTab4 = null;
    }
}
