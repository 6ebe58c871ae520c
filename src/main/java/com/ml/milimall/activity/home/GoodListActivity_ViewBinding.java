/*
 * Binds the views of a GoodListActivity layout to the activity's fields, and wires click handlers
 * onto the four header tabs, the cart icon and the place button. The constructor looks up each id
 * under the source view, casts it to the field's type and stores it on the target. The six
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind then nulls every target field and listener reference, and it may run only once: the first
 * call clears target, so a second call throws.
 */
package com.ml.milimall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder gives the owner one call that releases every view reference and click
 * listener set up here.
 */
public class GoodListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also marks the bindings as already released.
   */
  private GoodListActivity target;

  /**
   * These view fields exist only so that unbind can remove the listeners later. Non-clickable
   * views are stored on the target alone.
   */
  private View headTabAllView;

  private View headTabDiscountView;

  private View headTabSalesView;

  private View headTabPriceView;

  private View superCarView;

  private View superPlaceView;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // Searches the window's decor view, so each id only has to exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View first and then cast, so
    // the same reference fills the target field and receives the listener.
    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // field name appears in the message. Layout and field types must therefore match.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", LinearLayout.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.superIntentSelf = Utils.findRequiredViewAsType(source, R.id.super_intent_self, "field 'superIntentSelf'", TextView.class);
    target.superNotDelivery = Utils.findRequiredViewAsType(source, R.id.super_not_delivery, "field 'superNotDelivery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_tab_all, "field 'headTabAll' and method 'clickTabItem'");
    target.headTabAll = Utils.castView(view, R.id.head_tab_all, "field 'headTabAll'", TextView.class);
    headTabAllView = view;
    // The description names clickTabItem as the tab handler. Each tab gets its own listener class,
    // built with this binding and the target.
    view.setOnClickListener(new GoodListTabOneClickListener(this, target));
    target.headTabDiscountTv = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_tv, "field 'headTabDiscountTv'", TextView.class);
    target.headTabDiscountUp = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_up, "field 'headTabDiscountUp'", ImageView.class);
    target.headTabDiscountD = Utils.findRequiredViewAsType(source, R.id.head_tab_discount_d, "field 'headTabDiscountD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_discount, "field 'headTabDiscount' and method 'clickTabItem'");
    target.headTabDiscount = Utils.castView(view, R.id.head_tab_discount, "field 'headTabDiscount'", LinearLayout.class);
    headTabDiscountView = view;
    view.setOnClickListener(new GoodListTabTwoClickListener(this, target));
    target.headTabSalesTv = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_tv, "field 'headTabSalesTv'", TextView.class);
    target.headTabSalesUp = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_up, "field 'headTabSalesUp'", ImageView.class);
    target.headTabSalesD = Utils.findRequiredViewAsType(source, R.id.head_tab_sales_d, "field 'headTabSalesD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_sales, "field 'headTabSales' and method 'clickTabItem'");
    target.headTabSales = Utils.castView(view, R.id.head_tab_sales, "field 'headTabSales'", LinearLayout.class);
    headTabSalesView = view;
    view.setOnClickListener(new GoodListTabThreeClickListener(this, target));
    target.headTabPriceTv = Utils.findRequiredViewAsType(source, R.id.head_tab_price_tv, "field 'headTabPriceTv'", TextView.class);
    target.headTabPriceUp = Utils.findRequiredViewAsType(source, R.id.head_tab_price_up, "field 'headTabPriceUp'", ImageView.class);
    target.headTabPriceD = Utils.findRequiredViewAsType(source, R.id.head_tab_price_d, "field 'headTabPriceD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_tab_price, "field 'headTabPrice' and method 'clickTabItem'");
    target.headTabPrice = Utils.castView(view, R.id.head_tab_price, "field 'headTabPrice'", LinearLayout.class);
    headTabPriceView = view;
    view.setOnClickListener(new GoodListTabFourClickListener(this, target));
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The cart icon is bound the same way, with clickShoppingCar named as its handler.
    view = Utils.findRequiredView(source, R.id.super_car_iv, "field 'superCarIv' and method 'clickShoppingCar'");
    target.superCarIv = Utils.castView(view, R.id.super_car_iv, "field 'superCarIv'", ImageView.class);
    superCarView = view;
    view.setOnClickListener(new GoodListCartClickListener(this, target));
    target.superCarCount = Utils.findRequiredViewAsType(source, R.id.super_car_count, "field 'superCarCount'", TextView.class);
    target.superTotalPrice = Utils.findRequiredViewAsType(source, R.id.super_total_price, "field 'superTotalPrice'", TextView.class);
    target.superTsTv = Utils.findRequiredViewAsType(source, R.id.super_ts_tv, "field 'superTsTv'", TextView.class);
    target.superMarketTotalBtn = Utils.findRequiredViewAsType(source, R.id.super_market_total_btn, "field 'superMarketTotalBtn'", TextView.class);
    // The place button is the last clickable view, with clickPlaceBtn named as its handler.
    view = Utils.findRequiredView(source, R.id.super_place_btn, "field 'superPlaceBtn' and method 'clickPlaceBtn'");
    target.superPlaceBtn = Utils.castView(view, R.id.super_place_btn, "field 'superPlaceBtn'", LinearLayout.class);
    superPlaceView = view;
    view.setOnClickListener(new GoodListPlaceClickListener(this, target));
    target.superBottomRl = Utils.findRequiredViewAsType(source, R.id.super_bottom_rl, "field 'superBottomRl'", RelativeLayout.class);
    target.superBodyLl = Utils.findRequiredViewAsType(source, R.id.super_body_ll, "field 'superBodyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat fails here instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, and code running later must not
    // dereference them.
    target.titleLeft = null;
    target.baseTitleTv = null;
    target.baseTitleRightIv = null;
    target.titleRl = null;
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
    target.empty = null;
    target.listRv = null;
    target.refreshLayout = null;
    target.superCarIv = null;
    target.superCarCount = null;
    target.superTotalPrice = null;
    target.superTsTv = null;
    target.superMarketTotalBtn = null;
    target.superPlaceBtn = null;
    target.superBottomRl = null;
    target.superBodyLl = null;

    // Listeners are detached before the references are dropped, because each listener holds this
    // binding and the target while the view may outlive them.
    headTabAllView.setOnClickListener(null);
    headTabAllView = null;
    headTabDiscountView.setOnClickListener(null);
    headTabDiscountView = null;
    headTabSalesView.setOnClickListener(null);
    headTabSalesView = null;
    headTabPriceView.setOnClickListener(null);
    headTabPriceView = null;
    superCarView.setOnClickListener(null);
    superCarView = null;
    superPlaceView.setOnClickListener(null);
    superPlaceView = null;
  }
}
