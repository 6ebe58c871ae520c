/*
 * Binds WishListActivity's views by id. The list, empty view and refresh layout go straight into
 * the activity's fields. The submit button also gets a debouncing listener that calls
 * clickWishBtn. unbind clears these fields and the listener.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  private View submitBtnView;

  public WishListActivity_ViewBinding(WishListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WishListActivity_ViewBinding(final WishListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", SwipeRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    submitBtnView = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickWishBtn'");
    target.submitBtn = Utils.castView(submitBtnView, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWishBtn();
      }
    });
  }

  @Override
  public void unbind() {
    WishListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.empty = null;
    target.refreshLayout = null;
    target.submitBtn = null;

    // Removing the listener drops the anonymous class's reference to target.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
