/*
 * Fills OrderProcessActivity's annotated view fields from its layout and routes clicks on the
 * replacement and refund views to clickRelacement and clickRefund. The constructor looks up every
 * view by id under a root view and fails at once if one is missing or has the wrong type. unbind
 * clears the fields and detaches both click listeners, and it can run only once per binding.
 */
package com.ml.milimall.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

/**
 * Holds its target until unbind, which sets it to null so a second unbind is detected.
 */
public class OrderProcessActivity_ViewBinding implements Unbinder {
  private OrderProcessActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners attached to them.
   */
  private View replacementView;
  private View refundView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup fails.
   */
  public OrderProcessActivity_ViewBinding(OrderProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderProcessActivity_ViewBinding(final OrderProcessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted field name appears in that error.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.processBottom = Utils.findRequiredViewAsType(source, R.id.process_bottom, "field 'processBottom'", LinearLayout.class);
    target.processBtn1 = Utils.findRequiredViewAsType(source, R.id.process_btn_1, "field 'processBtn1'", TextView.class);
    target.processBtn2 = Utils.findRequiredViewAsType(source, R.id.process_btn_2, "field 'processBtn2'", TextView.class);
    target.processDiscountTv = Utils.findRequiredViewAsType(source, R.id.process_discount_tv, "field 'processDiscountTv'", TextView.class);
    target.processTotalPrice = Utils.findRequiredViewAsType(source, R.id.process_total_price, "field 'processTotalPrice'", TextView.class);
    target.processFreightTv = Utils.findRequiredViewAsType(source, R.id.process_freight_tv, "field 'processFreightTv'", TextView.class);
    target.processServiceFee = Utils.findRequiredViewAsType(source, R.id.process_service_fee, "field 'processServiceFee'", TextView.class);
    target.processTaxes = Utils.findRequiredViewAsType(source, R.id.process_taxes, "field 'processTaxes'", TextView.class);
    target.processTotalHj = Utils.findRequiredViewAsType(source, R.id.process_total_hj, "field 'processTotalHj'", TextView.class);
    target.processReduced = Utils.findRequiredViewAsType(source, R.id.process_reduced, "field 'processReduced'", TextView.class);
    target.processRemark = Utils.findRequiredViewAsType(source, R.id.process_remark, "field 'processRemark'", TextView.class);
    target.processOrderSn = Utils.findRequiredViewAsType(source, R.id.process_order_sn, "field 'processOrderSn'", TextView.class);
    target.processPayType = Utils.findRequiredViewAsType(source, R.id.process_pay_type, "field 'processPayType'", TextView.class);
    target.processLatestTime = Utils.findRequiredViewAsType(source, R.id.process_latest_time, "field 'processLatestTime'", TextView.class);
    target.processOrderTime = Utils.findRequiredViewAsType(source, R.id.process_order_time, "field 'processOrderTime'", TextView.class);
    // The view is fetched once and used for the field, the click listener and replacementView, so
    // all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.order_process_replacement, "field 'orderProcessReplacement' and method 'clickRelacement'");
    target.orderProcessReplacement = Utils.castView(view, R.id.order_process_replacement, "field 'orderProcessReplacement'", TextView.class);
    replacementView = view;
    // The debouncing listener filters out taps that come in rapid succession before it calls
    // clickRelacement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelacement();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_process_refund, "field 'orderProcessRefund' and method 'clickRefund'");
    target.orderProcessRefund = Utils.castView(view, R.id.order_process_refund, "field 'orderProcessRefund'", TextView.class);
    refundView = view;
    // Same wiring as the replacement view, sending clicks to clickRefund.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefund();
      }
    });
    target.processDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.process_delivery_method, "field 'processDeliveryMethod'", LinearLayout.class);
    target.processDeliveryMethodTv = Utils.findRequiredViewAsType(source, R.id.process_delivery_method_tv, "field 'processDeliveryMethodTv'", TextView.class);
    target.processExchangeStr = Utils.findRequiredViewAsType(source, R.id.process_exchange_str, "field 'processExchangeStr'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProcessActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views from a layout that is gone.
    target.listRv = null;
    target.processBottom = null;
    target.processBtn1 = null;
    target.processBtn2 = null;
    target.processDiscountTv = null;
    target.processTotalPrice = null;
    target.processFreightTv = null;
    target.processServiceFee = null;
    target.processTaxes = null;
    target.processTotalHj = null;
    target.processReduced = null;
    target.processRemark = null;
    target.processOrderSn = null;
    target.processPayType = null;
    target.processLatestTime = null;
    target.processOrderTime = null;
    target.orderProcessReplacement = null;
    target.orderProcessRefund = null;
    target.processDeliveryMethod = null;
    target.processDeliveryMethodTv = null;
    target.processExchangeStr = null;

    // Removing the listeners drops their references to the activity; the views are then forgotten
    // too.
    replacementView.setOnClickListener(null);
    replacementView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
