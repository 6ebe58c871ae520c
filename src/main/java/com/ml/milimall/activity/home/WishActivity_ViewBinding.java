/*
 * Binds WishActivity's view fields to the layout. Clicks on the three tabs go to clickTab, and
 * clicks on the submit button go to clickWish. The constructor finds and casts each view under the
 * root, and keeps the four clickable views so unbind can remove their debounced listeners. unbind
 * also nulls the activity's fields. A missing id or a wrong view type throws during construction,
 * and a second unbind call throws.
 */
package com.ml.milimall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings have already been released.
   */
  private WishActivity target;

  private View wishTab1View;

  private View wishTab2View;

  private View wishTab3View;

  private View submitBtnView;

  /**
   * Looks views up under the decor view, so the activity's content view must already be set.
   */
  public WishActivity_ViewBinding(WishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WishActivity_ViewBinding(final WishActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted string names the field and its handler. It appears in the exception thrown when
    // the view is missing or has another type.
    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wish_tab_1, "field 'wishTab1' and method 'clickTab'");
    target.wishTab1 = Utils.castView(view, R.id.wish_tab_1, "field 'wishTab1'", TextView.class);
    wishTab1View = view;
    // All three tabs share clickTab and pass the clicked view, and its id selects the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_tab_2, "field 'wishTab2' and method 'clickTab'");
    target.wishTab2 = Utils.castView(view, R.id.wish_tab_2, "field 'wishTab2'", TextView.class);
    wishTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_tab_3, "field 'wishTab3' and method 'clickTab'");
    target.wishTab3 = Utils.castView(view, R.id.wish_tab_3, "field 'wishTab3'", TextView.class);
    wishTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab(v);
      }
    });
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickWish'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWish();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty is bound as a plain View, so no cast is needed.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tab1Count = Utils.findRequiredViewAsType(source, R.id.tab1_count, "field 'tab1Count'", TextView.class);
    target.tab2Count = Utils.findRequiredViewAsType(source, R.id.tab2_count, "field 'tab2Count'", TextView.class);
    target.tab3Count = Utils.findRequiredViewAsType(source, R.id.tab3_count, "field 'tab3Count'", TextView.class);
  }

  @Override
  public void unbind() {
    // The first call swaps target to null. A second call finds null and throws
    // IllegalStateException.
    WishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleRightIv = null;
    target.wishTab1 = null;
    target.wishTab2 = null;
    target.wishTab3 = null;
    target.listRv = null;
    target.submitBtn = null;
    target.baseTitleTv = null;
    target.refreshLayout = null;
    target.empty = null;
    target.tab1Count = null;
    target.tab2Count = null;
    target.tab3Count = null;

    // The listeners are removed so the views no longer hold the activity through them.
    wishTab1View.setOnClickListener(null);
    wishTab1View = null;
    wishTab2View.setOnClickListener(null);
    wishTab2View = null;
    wishTab3View.setOnClickListener(null);
    wishTab3View = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
