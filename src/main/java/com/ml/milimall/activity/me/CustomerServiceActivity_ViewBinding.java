/*
 * Wires CustomerServiceActivity's annotated fields and click handlers to views in the given root,
 * and undoes this in unbind. Views that carry a handler are kept in fields so unbind can remove
 * their listeners. The customer_title_ll view has only a handler, so it is stored here but never
 * assigned to the activity.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View viewCustomerPhone;

  private View viewCustomerTitle;

  private View viewOnlineMsg;

  private View viewSubmit;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent from the
    // layout; the cast then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.customer_phone_tv, "field 'customerPhoneTv' and method 'clickPhone'");
    target.customerPhoneTv = Utils.castView(view, R.id.customer_phone_tv, "field 'customerPhoneTv'", TextView.class);
    viewCustomerPhone = view;
    // The listener holds this binding and the activity; the same class is attached again to
    // customer_title_ll below, so both views end in clickPhone.
    view.setOnClickListener(new CallPhoneClickListener(this, target));
    target.customerEmailTv = Utils.findRequiredViewAsType(source, R.id.customer_email_tv, "field 'customerEmailTv'", TextView.class);
    target.customerEmail = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'customerEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_msg_ll, "field 'onlineMsgLl' and method 'clickMsg'");
    target.onlineMsgLl = Utils.castView(view, R.id.online_msg_ll, "field 'onlineMsgLl'", LinearLayout.class);
    viewOnlineMsg = view;
    view.setOnClickListener(new OnlineMsgClickListener(this, target));
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickFAQ'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new FaqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.customer_title_ll, "method 'clickPhone'");
    viewCustomerTitle = view;
    view.setOnClickListener(new CallPhoneClickListener(this, target));
  }

  /**
   * May run only once: a second call throws because target is already null. It clears the
   * activity's view fields and detaches all four click listeners.
   */
  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerPhoneTv = null;
    target.customerEmailTv = null;
    target.customerEmail = null;
    target.onlineMsgLl = null;
    target.serviceTime = null;
    target.submitBtn = null;

    viewCustomerPhone.setOnClickListener(null);
    viewCustomerPhone = null;
    viewOnlineMsg.setOnClickListener(null);
    viewOnlineMsg = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCustomerTitle.setOnClickListener(null);
    viewCustomerTitle = null;
  }
}
