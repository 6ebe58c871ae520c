/*
 * Binds Fragment3's title texts, list, bottom bar, refresh layout and empty view from an inflated
 * layout, and attaches a click listener to the bottom bar. unbind reverses this once.
 */
package com.ml.milimall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private Fragment3 target;

  /**
   * Kept so unbind can still remove the bottom bar's listener after target.orderBottom has been
   * nulled.
   */
  private View orderBottomView;

  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseTitleRightTv = Utils.findRequiredViewAsType(source, R.id.base_title_right_tv, "field 'baseTitleRightTv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // Found first as a plain View because it serves both as the orderBottom field and as the click
    // source given to HistoryRecordClickListener.
    view = Utils.findRequiredView(source, R.id.order_bottom, "field 'orderBottom' and method 'clickHistoryRecord'");
    target.orderBottom = Utils.castView(view, R.id.order_bottom, "field 'orderBottom'", RelativeLayout.class);
    orderBottomView = view;
    view.setOnClickListener(new HistoryRecordClickListener(this, target));
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty stays a plain View, so no type cast is applied.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    Fragment3 target = this.target;
    // A second call fails here instead of reaching the already-null orderBottomView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseTitleRightTv = null;
    target.listRv = null;
    target.orderBottom = null;
    target.refreshLayout = null;
    target.empty = null;

    // Removes the listener that was built with this binding and target, so the view no longer
    // reaches them.
    orderBottomView.setOnClickListener(null);
    orderBottomView = null;
  }
}
