/*
 * Connects SupermarketActivity's view fields and click handlers to the views of its layout, and
 * later takes that wiring down. The constructor finds each view by id under a root view, casts it
 * to the field's type and stores it on the activity. For a clickable view it also keeps the view
 * in a private field and sets a debounced listener that calls back into the activity. unbind
 * reverses this: it nulls every activity field it set and removes the listeners from the kept
 * views. The constructor needs the layout to be in place first, and unbind may run only once per
 * binding.
 */
package com.ml.milimall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind clears it. A null target marks the binding as already
 * released.
 */
public class SupermarketActivity_ViewBinding implements Unbinder {
  private SupermarketActivity target;

  /**
   * Each of the eight View fields keeps one clickable view so unbind can remove its click
   * listener. Views without a handler need no such reference.
   */
  private View titleSelectView;

  private View titleTvView;

  private View headTabAllView;

  private View headTabDiscountView;

  private View headTabSalesView;

  private View headTabPriceView;

  private View superCarIvView;

  private View superPlaceBtnView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already be in the activity's
   * content view when this runs.
   */
  public SupermarketActivity_ViewBinding(SupermarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the inline listeners below capture it and call the activity directly.
   */
  public SupermarketActivity_ViewBinding(final SupermarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. The quoted text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_select, "field 'titleSelect' and method 'clickType'");
    target.titleSelect = Utils.castView(view, R.id.title_select, "field 'titleSelect'", LinearLayout.class);
    titleSelectView = view;
    // The debouncing base class ignores a click that follows another too closely, so a rapid
    // double tap normally calls clickType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_tv, "field 'baseTitleTv' and method 'clickTitle'");
    target.baseTitleTv = Utils.castView(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle();
      }
    });
    // Views with no click handler are found and cast in one step. None of them is kept in a
    // private field, because unbind only has to null them on the activity.
    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.superBottomRl = Utils.findRequiredViewAsType(source, R.id.super_bottom_rl, "field 'superBottomRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.superIntentSelf = Utils.findRequiredViewAsType(source, R.id.super_intent_self, "field 'superIntentSelf'", TextView.class);
    target.superNotDelivery = Utils.findRequiredViewAsType(source, R.id.super_not_delivery, "field 'superNotDelivery'", RelativeLayout.class);
    // The all, discount, sales and price tabs each pass the clicked view to clickTabItem, so one
    // handler serves all four tabs.
    view = Utils.findRequiredView(source, R.id.head_tab_all, "field 'headTabAll' and method 'clickTabItem'");
    target.headTabAll = Utils.castView(view, R.id.head_tab_all, "field 'headTabAll'", TextView.class);
    headTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTabItem(v);
      }
    });
    // The text view and the up and down arrow views of each sort tab are only stored on the
    // activity. No listener is set on them.
    target.headTabDiscountTv = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_tv, "field 'headTabDiscountTv'", TextView.class);
    target.headTabDiscountUp = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_up, "field 'headTabDiscountUp'", ImageView.class);
    target.headTabDiscountD = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_d, "field 'headTabDiscountD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_discount, "field 'headTabDiscount' and method 'clickTabItem'");
    target.headTabDiscount = Utils.castView(view, R.id.head_tab_discount, "field 'headTabDiscount'", LinearLayout.class);
    headTabDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTabItem(v);
      }
    });
    target.headTabSalesTv = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_tv, "field 'headTabSalesTv'", TextView.class);
    target.headTabSalesUp = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_up, "field 'headTabSalesUp'", ImageView.class);
    target.headTabSalesD = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_d, "field 'headTabSalesD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_sales, "field 'headTabSales' and method 'clickTabItem'");
    target.headTabSales = Utils.castView(view, R.id.head_tab_sales, "field 'headTabSales'", LinearLayout.class);
    headTabSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTabItem(v);
      }
    });
    target.headTabPriceTv = Utils.findRequiredViewAsType(source, R.id.head_tab_price_tv, "field 'headTabPriceTv'", TextView.class);
    target.headTabPriceUp = Utils.findRequiredViewAsType(source, R.id.head_tab_price_up, "field 'headTabPriceUp'", ImageView.class);
    target.headTabPriceD = Utils.findRequiredViewAsType(source, R.id.head_tab_price_d, "field 'headTabPriceD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_price, "field 'headTabPrice' and method 'clickTabItem'");
    target.headTabPrice = Utils.castView(view, R.id.head_tab_price, "field 'headTabPrice'", LinearLayout.class);
    headTabPriceView = view;
    // The price tab uses the named TabItemClickListener instead of an inline class, with the same
    // effect: it calls clickTabItem with the view.
    view.setOnClickListener(new TabItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.super_car_iv, "field 'superCarIv' and method 'clickShoppingCar'");
    target.superCarIv = Utils.castView(view, R.id.super_car_iv, "field 'superCarIv'", ImageView.class);
    superCarIvView = view;
    // The cart icon and the place button get named listeners that hold both this binding and the
    // activity.
    view.setOnClickListener(new ShoppingCarClickListener(this, target));
    target.superCarCount = Utils.findRequiredViewAsType(source, R.id.super_car_count, "field 'superCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_place_btn, "field 'superPlaceBtn' and method 'clickPlaceBtn'");
    target.superPlaceBtn = Utils.castView(view, R.id.super_place_btn, "field 'superPlaceBtn'", LinearLayout.class);
    superPlaceBtnView = view;
    view.setOnClickListener(new PlaceBtnClickListener(this, target));
    target.superBodyLl = Utils.findRequiredViewAsType(source, R.id.super_body_ll, "field 'superBodyLl'", LinearLayout.class);
    target.superTotalPrice = Utils.findRequiredViewAsType(source, R.id.super_total_price, "field 'superTotalPrice'", TextView.class);
    target.superMarketTotalBtn = Utils.findRequiredViewAsType(source, R.id.super_market_total_btn, "field 'superMarketTotalBtn'", TextView.class);
    target.titleLeftTypeIv = Utils.findRequiredViewAsType(source, R.id.title_left_type_iv, "field 'titleLeftTypeIv'", ImageView.class);
    target.titleLeftTypeTv = Utils.findRequiredViewAsType(source, R.id.title_left_type_tv, "field 'titleLeftTypeTv'", TextView.class);
    target.superTsTv = Utils.findRequiredViewAsType(source, R.id.super_ts_tv, "field 'superTsTv'", TextView.class);
  }

  /**
   * May be called at most once. The first call swaps target to null, and a second call finds null
   * and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SupermarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the layout's
    // views.
    target.titleSelect = null;
    target.baseTitleTv = null;
    target.baseTitleRightIv = null;
    target.listRv = null;
    target.titleRl = null;
    target.superBottomRl = null;
    target.refreshLayout = null;
    target.empty = null;
    target.superIntentSelf = null;
    target.superNotDelivery = null;
    target.headTabAll = null;
    target.headTabDiscountTv = null;
    target.headTabDiscountUp = null;
    target.headTabDiscountD = null;
    target.headTabDiscount = null;
    target.headTabSalesTv = null;
    target.headTabSalesUp = null;
    target.headTabSalesD = null;
    target.headTabSales = null;
    target.headTabPriceTv = null;
    target.headTabPriceUp = null;
    target.headTabPriceD = null;
    target.headTabPrice = null;
    target.superCarIv = null;
    target.superCarCount = null;
    target.superPlaceBtn = null;
    target.superBodyLl = null;
    target.superTotalPrice = null;
    target.superMarketTotalBtn = null;
    target.titleLeftTypeIv = null;
    target.titleLeftTypeTv = null;
    target.superTsTv = null;

    // Each kept view loses its click listener before the reference is dropped, so a later tap no
    // longer reaches the activity through this binding.
    titleSelectView.setOnClickListener(null);
    titleSelectView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    headTabAllView.setOnClickListener(null);
    headTabAllView = null;
    headTabDiscountView.setOnClickListener(null);
    headTabDiscountView = null;
    headTabSalesView.setOnClickListener(null);
    headTabSalesView = null;
    headTabPriceView.setOnClickListener(null);
    headTabPriceView = null;
    superCarIvView.setOnClickListener(null);
    superCarIvView = null;
    superPlaceBtnView.setOnClickListener(null);
    superPlaceBtnView = null;
  }
}
