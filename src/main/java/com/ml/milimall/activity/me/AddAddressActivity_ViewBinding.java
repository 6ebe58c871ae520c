/*
 * Connects AddAddressActivity's views and click handlers, matching its BindView and OnClick
 * annotations. The constructor looks up each required view by id, assigns it to the matching
 * activity field, and attaches debounced listeners to the community row, the submit button and the
 * state row. It keeps those three views so unbind can detach their listeners. unbind clears every
 * field and listener and can succeed only once.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View communityView;

  private View submitView;

  private View stateView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tvSurname'", TextView.class);
    target.addSurnameEt = Utils.findRequiredViewAsType(source, R.id.add_surname_et, "field 'addSurnameEt'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.addNameEt = Utils.findRequiredViewAsType(source, R.id.add_name_et, "field 'addNameEt'", EditText.class);
    target.addCommunityTv = Utils.findRequiredViewAsType(source, R.id.add_community_tv, "field 'addCommunityTv'", TextView.class);
    // The community row is both a field and a click target, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.add_community_rl, "field 'addCommunityRl' and method 'clickCommunity'");
    target.addCommunityRl = Utils.castView(view, R.id.add_community_rl, "field 'addCommunityRl'", RelativeLayout.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommunity();
      }
    });
    target.addAddress1Et = Utils.findRequiredViewAsType(source, R.id.add_address1_et, "field 'addAddress1Et'", EditText.class);
    target.addAddress2Et = Utils.findRequiredViewAsType(source, R.id.add_address2_et, "field 'addAddress2Et'", EditText.class);
    target.addCityEt = Utils.findRequiredViewAsType(source, R.id.add_city_et, "field 'addCityEt'", EditText.class);
    target.addStateEt = Utils.findRequiredViewAsType(source, R.id.add_state_et, "field 'addStateEt'", TextView.class);
    target.addZipCodeEt = Utils.findRequiredViewAsType(source, R.id.add_zip_code_et, "field 'addZipCodeEt'", EditText.class);
    target.addPhoneEt = Utils.findRequiredViewAsType(source, R.id.add_phone_et, "field 'addPhoneEt'", EditText.class);
    target.addEmailEt = Utils.findRequiredViewAsType(source, R.id.add_email_et, "field 'addEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmitBtn();
      }
    });
    // The state row has a click handler but no field, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_state_rl, "method 'clickStateRl'");
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStateRl();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurname = null;
    target.addSurnameEt = null;
    target.tvName = null;
    target.addNameEt = null;
    target.addCommunityTv = null;
    target.addCommunityRl = null;
    target.addAddress1Et = null;
    target.addAddress2Et = null;
    target.addCityEt = null;
    target.addStateEt = null;
    target.addZipCodeEt = null;
    target.addPhoneEt = null;
    target.addEmailEt = null;
    target.submitBtn = null;

    // Clearing listeners stops the views from keeping the activity reachable through the anonymous
    // listeners.
    communityView.setOnClickListener(null);
    communityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
