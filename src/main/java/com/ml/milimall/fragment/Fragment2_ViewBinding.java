/*
 * Connects Fragment2 to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches click listeners to the header check box, the
 * place-order button and the clean button. unbind reverses this by nulling those fields and
 * detaching the listeners, and may be called only once.
 */
package com.ml.milimall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment2_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as released.
     */
    private Fragment2 target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewPlaceBtn;
    private View viewHeadClean;
    private View viewHeadAllCheck;

    public Fragment2_ViewBinding(final Fragment2 target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception whose message names the field when the layout lacks
        // the id.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.headFreeShipping = Utils.findRequiredViewAsType(source, R.id.head_free_shipping, "field 'headFreeShipping'", TextView.class);
        // The check box is fetched as a plain View first because it serves both as the
        // headAllCheck field and as a click target.
        view = Utils.findRequiredView(source, R.id.head_all_check, "field 'headAllCheck' and method 'clickCheck'");
        target.headAllCheck = Utils.castView(view, R.id.head_all_check, "field 'headAllCheck'", CheckBox.class);
        viewHeadAllCheck = view;
        view.setOnClickListener(new CheckClickListener(this,target));
        target.frag3TotalPrice = Utils.findRequiredViewAsType(source, R.id.frag2_total_price, "field 'frag3TotalPrice'", TextView.class);
        target.frag3TotalCount = Utils.findRequiredViewAsType(source, R.id.frag2_total_count, "field 'frag3TotalCount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // empty is bound as a plain View, so any view type in the layout fits it.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.frag2Body = Utils.findRequiredViewAsType(source, R.id.frag2_body, "field 'frag2Body'", RelativeLayout.class);
        // These two buttons are bound for clicks only; the fragment has no fields for them.
        view = Utils.findRequiredView(source, R.id.frag2_place_btn, "method 'clickPlaceBtn'");
        viewPlaceBtn = view;
        view.setOnClickListener(new PlaceOrderClickListener(this, target));//下单跳转
        view = Utils.findRequiredView(source, R.id.head_clean_tv, "method 'clickClean'");
        viewHeadClean = view;
        view.setOnClickListener(new CleanClickListener(this, target));//点击清空按钮
    }

    @Override
    public void unbind() {
        Fragment2 target = this.target;
        // A second unbind throws IllegalStateException, since the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleTv = null;
        target.listRv = null;
        target.headFreeShipping = null;
        target.headAllCheck = null;
        target.frag3TotalPrice = null;
        target.frag3TotalCount = null;
        target.refreshLayout = null;
        target.empty = null;
        target.frag2Body = null;

        // The listeners are removed so these views no longer reach the fragment through the target
        // passed to each listener.
        viewHeadAllCheck.setOnClickListener(null);
        viewHeadAllCheck = null;
        viewPlaceBtn.setOnClickListener(null);
        viewPlaceBtn = null;
        viewHeadClean.setOnClickListener(null);
        viewHeadClean = null;
    }
}
