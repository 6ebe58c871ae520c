/*
 * Wires the views of AddBankActivity's bank-card form from a layout root into the activity's
 * fields. It also routes clicks on the date row, the address row and the submit button to the
 * activity's handlers. The constructor must run after the activity's content view exists, because
 * every lookup is required. unbind nulls each assigned field and detaches the three listeners, and
 * it can succeed only once.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AddBankActivity target;

  /**
   * Each clickable view is also kept in its own field, so unbind can still remove its listener
   * after the target's fields are nulled.
   */
  private View addBankDateRlView;

  private View addSelectAddressView;

  private View submitBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView.
   */
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so the layout and these fields must stay in step.
    target.addBankName = Utils.findRequiredViewAsType(source, R.id.add_bank_name, "field 'addBankName'", EditText.class);
    target.addBankBankNum = Utils.findRequiredViewAsType(source, R.id.add_bank_bank_num, "field 'addBankBankNum'", EditText.class);
    target.addBankDateTv = Utils.findRequiredViewAsType(source, R.id.add_bank_date_tv, "field 'addBankDateTv'", TextView.class);
    // The view is fetched once untyped, then cast for the field and given the listener, so the
    // field and the click handler share one instance.
    view = Utils.findRequiredView(source, R.id.add_bank_date_rl, "field 'addBankDateRl' and method 'clickDate'");
    target.addBankDateRl = Utils.castView(view, R.id.add_bank_date_rl, "field 'addBankDateRl'", RelativeLayout.class);
    addBankDateRlView = view;
    // The debouncing listener drops a repeat click that arrives before its shared guard resets, so
    // a fast double tap calls clickDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDate();
      }
    });
    target.addSelectAddressTv = Utils.findRequiredViewAsType(source, R.id.add_select_address_tv, "field 'addSelectAddressTv'", TextView.class);
    target.itemAddressName = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'itemAddressName'", TextView.class);
    target.itemAddressCommunity = Utils.findRequiredViewAsType(source, R.id.item_address_community, "field 'itemAddressCommunity'", TextView.class);
    target.itemAddressBody = Utils.findRequiredViewAsType(source, R.id.item_address_body, "field 'itemAddressBody'", TextView.class);
    target.itemAddressMobile = Utils.findRequiredViewAsType(source, R.id.item_address_mobile, "field 'itemAddressMobile'", TextView.class);
    target.addSelectAddressLl = Utils.findRequiredViewAsType(source, R.id.add_select_address_ll, "field 'addSelectAddressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_select_address, "field 'addSelectAddress' and method 'selectAddress'");
    target.addSelectAddress = Utils.castView(view, R.id.add_select_address, "field 'addSelectAddress'", RelativeLayout.class);
    addSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmitBtn();
      }
    });
    target.addBankCvc = Utils.findRequiredViewAsType(source, R.id.add_bank_cvc, "field 'addBankCvc'", EditText.class);
    target.addBankCountry = Utils.findRequiredViewAsType(source, R.id.add_bank_country, "field 'addBankCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBankName = null;
    target.addBankBankNum = null;
    target.addBankDateTv = null;
    target.addBankDateRl = null;
    target.addSelectAddressTv = null;
    target.itemAddressName = null;
    target.itemAddressCommunity = null;
    target.itemAddressBody = null;
    target.itemAddressMobile = null;
    target.addSelectAddressLl = null;
    target.addSelectAddress = null;
    target.submitBtn = null;
    target.addBankCvc = null;
    target.addBankCountry = null;

    // Detaching matters because each anonymous listener captures the activity as target.
    addBankDateRlView.setOnClickListener(null);
    addBankDateRlView = null;
    addSelectAddressView.setOnClickListener(null);
    addSelectAddressView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
