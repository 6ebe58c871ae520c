/*
 * Wires the payment screen's layout to the activity by looking up each required view by id,
 * casting it and storing it in the activity's field; unbind later clears those fields. There are
 * no click listeners here, because the activity attaches its own in code.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class WeChatPayActivity_ViewBinding implements Unbinder {
  private WeChatPayActivity target;

  public WeChatPayActivity_ViewBinding(WeChatPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws
   * IllegalStateException and the screen fails to bind.
   */
  public WeChatPayActivity_ViewBinding(WeChatPayActivity target, View source) {
    this.target = target;

    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    target.wxPayRq = Utils.findRequiredViewAsType(source, R.id.wx_pay_rq, "field 'wxPayRq'", ImageView.class);
    target.wxPayMoney = Utils.findRequiredViewAsType(source, R.id.wx_pay_money, "field 'wxPayMoney'", TextView.class);
    target.wxPayMoneyRmb = Utils.findRequiredViewAsType(source, R.id.wx_pay_money_rmb, "field 'wxPayMoneyRmb'", TextView.class);
    target.wxPayName = Utils.findRequiredViewAsType(source, R.id.wx_pay_name, "field 'wxPayName'", TextView.class);
    target.wxPayOrderNo = Utils.findRequiredViewAsType(source, R.id.wx_pay_order_no, "field 'wxPayOrderNo'", TextView.class);
    target.wxPayDecs = Utils.findRequiredViewAsType(source, R.id.wx_pay_decs, "field 'wxPayDecs'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.shareBody = Utils.findRequiredViewAsType(source, R.id.share_body, "field 'shareBody'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeChatPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleRightIv = null;
    target.wxPayRq = null;
    target.wxPayMoney = null;
    target.wxPayMoneyRmb = null;
    target.wxPayName = null;
    target.wxPayOrderNo = null;
    target.wxPayDecs = null;
    target.submitBtn = null;
    target.shareBody = null;
    target.root = null;
  }
}
