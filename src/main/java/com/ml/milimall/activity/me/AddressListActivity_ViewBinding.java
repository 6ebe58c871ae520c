/*
 * Binds AddressListActivity's list, submit button, refresh layout and empty view from a layout
 * root, and routes debounced submit clicks to clickAddBtn. unbind nulls those four fields and
 * detaches the one listener; a second unbind throws IllegalStateException.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept so unbind can detach the listener after target.submitBtn is cleared.
   */
  private View submitBtnView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", SwipeRecyclerView.class);
    // A missing submit_btn throws IllegalStateException whose message names both the field and
    // clickAddBtn.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickAddBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddBtn();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so any widget type with this id satisfies it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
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
