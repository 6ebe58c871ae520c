/*
 * Binds the bank-card screen's list, submit button, refresh layout and empty view to the
 * activity's fields, and routes submit clicks to PayManagerAddClickListener. unbind nulls those
 * fields and detaches the listener; calling it twice throws IllegalStateException because target
 * is already null.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PayManagerActivity_ViewBinding implements Unbinder {

  private PayManagerActivity target;

  private View submitView;

  public PayManagerActivity_ViewBinding(PayManagerActivity activity) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs or
    // the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PayManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.submitBtn = null;
    target.refreshLayout = null;
    target.empty = null;

    // submitView keeps its own reference so the listener can be removed even though
    // target.submitBtn was just nulled.
    submitView.setOnClickListener(null);
    submitView = null;
  }

  public PayManagerActivity_ViewBinding(PayManagerActivity target, View source) {
    this.target = target;

    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", SwipeRecyclerView.class);
    View view;
    // One lookup feeds both the submitBtn field and the click wiring. The description names both
    // so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickAddBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new PayManagerAddClickListener(this, target));
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView returns a plain View, which is all the empty field needs because only its
    // visibility is changed.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }
}
