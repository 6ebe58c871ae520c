/*
 * Binds BillAddAddressActivity's twelve form views from a layout root into the activity's fields.
 * It routes debounced clicks on the state row to clickStateRl and on the submit button to
 * clickSubmitBtn. unbind nulls every field and detaches both listeners, and calling it a second
 * time throws.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class BillAddAddressActivity_ViewBinding implements Unbinder {
  private BillAddAddressActivity target;

  /**
   * Kept so unbind can still detach the listener after target.addStateRl is nulled.
   */
  private View addStateRlView;

  private View submitBtnView;

  /**
   * Looks views up under the decor view, so the activity's content view must already be set.
   */
  public BillAddAddressActivity_ViewBinding(BillAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillAddAddressActivity_ViewBinding(final BillAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tvSurname'", TextView.class);
    target.addSurnameEt = Utils.findRequiredViewAsType(source, R.id.add_surname_et, "field 'addSurnameEt'", EditText.class);
    target.addNameEt = Utils.findRequiredViewAsType(source, R.id.add_name_et, "field 'addNameEt'", EditText.class);
    target.addAddress1Et = Utils.findRequiredViewAsType(source, R.id.add_address1_et, "field 'addAddress1Et'", EditText.class);
    target.addAddress2Et = Utils.findRequiredViewAsType(source, R.id.add_address2_et, "field 'addAddress2Et'", EditText.class);
    target.addCityEt = Utils.findRequiredViewAsType(source, R.id.add_city_et, "field 'addCityEt'", EditText.class);
    // The state value is a TextView, not an EditText, because it is filled through the picker
    // rather than typed.
    target.addStateEt = Utils.findRequiredViewAsType(source, R.id.add_state_et, "field 'addStateEt'", TextView.class);
    // Fetched once untyped so the same instance serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.add_state_rl, "field 'addStateRl' and method 'clickStateRl'");
    target.addStateRl = Utils.castView(view, R.id.add_state_rl, "field 'addStateRl'", RelativeLayout.class);
    addStateRlView = view;
    // Repeat taps that arrive before the debounce guard resets are dropped, so the picker is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStateRl();
      }
    });
    target.addZipCodeEt = Utils.findRequiredViewAsType(source, R.id.add_zip_code_et, "field 'addZipCodeEt'", EditText.class);
    target.addPhoneEt = Utils.findRequiredViewAsType(source, R.id.add_phone_et, "field 'addPhoneEt'", EditText.class);
    target.addEmailEt = Utils.findRequiredViewAsType(source, R.id.add_email_et, "field 'addEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    BillAddAddressActivity target = this.target;
    // Guards against a second unbind touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurname = null;
    target.addSurnameEt = null;
    target.addNameEt = null;
    target.addAddress1Et = null;
    target.addAddress2Et = null;
    target.addCityEt = null;
    target.addStateEt = null;
    target.addStateRl = null;
    target.addZipCodeEt = null;
    target.addPhoneEt = null;
    target.addEmailEt = null;
    target.submitBtn = null;

    // Detaching matters because the anonymous listeners capture the activity as target.
    addStateRlView.setOnClickListener(null);
    addStateRlView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
