/*
 * Wires the order screen's layout to the activity: it looks up each view by id, stores it in the
 * activity's field, and attaches one debounced listener per clickable view that forwards to the
 * matching click method. The clickable views are also kept in private fields here so unbind can
 * detach their listeners later. Construction must happen after the layout is set, because every
 * lookup is required and fails when a view is absent; unbind may run only once and undoes both the
 * field assignments and the listeners.
 */
package com.ml.milimall.activity.s_car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * Each of these eight private fields keeps a clickable view only so unbind can clear its
   * listener; the activity's own fields are nulled separately.
   */
  private View listRvView;

  private View selectAddressView;

  private View deliverTimeView;

  private View codesView;

  private View remarkView;

  private View superPlaceView;

  private View serviceView;

  private View goodsRlView;

  /**
   * Binds against the window's decor view, so the whole content layout is searched and
   * setContentView must already have run.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, with the quoted text as the description,
    // when the id is missing from the layout; castView likewise throws when the view is not a
    // RecyclerView.
    view = Utils.findRequiredView(source, R.id.list_rv, "field 'listRv' and method 'clickGoodsList'");
    target.listRv = Utils.castView(view, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    listRvView = view;
    // Each listener holds both this binding and the activity, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new GoodsListClickListener(this, target));
    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    target.placeSelectAddressTv = Utils.findRequiredViewAsType(source, R.id.place_select_address_tv, "field 'placeSelectAddressTv'", TextView.class);
    target.placeAddressName = Utils.findRequiredViewAsType(source, R.id.place_address_name, "field 'placeAddressName'", TextView.class);
    target.placeAddressTv = Utils.findRequiredViewAsType(source, R.id.place_address_tv, "field 'placeAddressTv'", TextView.class);
    target.placeAddressLl = Utils.findRequiredViewAsType(source, R.id.place_address_ll, "field 'placeAddressLl'", LinearLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.place_select_address, "field 'placeSelectAddress' and method 'clickSelectAddress'");
    target.placeSelectAddress = Utils.castView(view, R.id.place_select_address, "field 'placeSelectAddress'", RelativeLayout.class);
    selectAddressView = view;
    view.setOnClickListener(new SelectAddressClickListener(this, target));
    target.placeSelectLatestTime = Utils.findRequiredViewAsType(source, R.id.place_select_latest_time, "field 'placeSelectLatestTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_deliver_time_rl, "field 'placeDeliverTimeRl' and method 'clickDeliverTime'");
    target.placeDeliverTimeRl = Utils.castView(view, R.id.place_deliver_time_rl, "field 'placeDeliverTimeRl'", RelativeLayout.class);
    deliverTimeView = view;
    view.setOnClickListener(new DeliverTimeClickListener(this, target));
    target.placeServiceFee = Utils.findRequiredViewAsType(source, R.id.place_service_fee, "field 'placeServiceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_codes_tv, "field 'placeCodesTv' and method 'clickCodes'");
    target.placeCodesTv = Utils.castView(view, R.id.place_codes_tv, "field 'placeCodesTv'", TextView.class);
    codesView = view;
    view.setOnClickListener(new CodesClickListener(this, target));
    target.placeRemark = Utils.findRequiredViewAsType(source, R.id.place_remark, "field 'placeRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_remark_rl, "field 'placeRemarkRl' and method 'clickRemark'");
    target.placeRemarkRl = Utils.castView(view, R.id.place_remark_rl, "field 'placeRemarkRl'", RelativeLayout.class);
    remarkView = view;
    view.setOnClickListener(new RemarkClickListener(this, target));
    target.placeGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.place_goods_list_price, "field 'placeGoodsListPrice'", TextView.class);
    target.placeGoodsListCount = Utils.findRequiredViewAsType(source, R.id.place_goods_list_count, "field 'placeGoodsListCount'", TextView.class);
    target.placeTotalLl = Utils.findRequiredViewAsType(source, R.id.place_total_ll, "field 'placeTotalLl'", LinearLayout.class);
    target.placeGoodsPrice = Utils.findRequiredViewAsType(source, R.id.place_goods_price, "field 'placeGoodsPrice'", TextView.class);
    target.placeGoodsTax = Utils.findRequiredViewAsType(source, R.id.place_goods_tax, "field 'placeGoodsTax'", TextView.class);
    target.placeFreight = Utils.findRequiredViewAsType(source, R.id.place_freight, "field 'placeFreight'", TextView.class);
    target.placeTotalTv = Utils.findRequiredViewAsType(source, R.id.place_total_tv, "field 'placeTotalTv'", TextView.class);
    target.placeTotalCount = Utils.findRequiredViewAsType(source, R.id.place_total_count, "field 'placeTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_place_btn, "field 'superPlaceBtn' and method 'clickPlacePay'");
    target.superPlaceBtn = Utils.castView(view, R.id.super_place_btn, "field 'superPlaceBtn'", LinearLayout.class);
    superPlaceView = view;
    view.setOnClickListener(new PlacePayClickListener(this, target));
    target.placeBottom = Utils.findRequiredViewAsType(source, R.id.place_bottom, "field 'placeBottom'", RelativeLayout.class);
    target.placeZkmRl = Utils.findRequiredViewAsType(source, R.id.place_zkm_rl, "field 'placeZkmRl'", RelativeLayout.class);
    target.placeMyfTv = Utils.findRequiredViewAsType(source, R.id.place_myf_tv, "field 'placeMyfTv'", TextView.class);
    // The id pace_service_tv is the one the layout declares, and the field placeServiceTv is bound
    // to it under that spelling.
    view = Utils.findRequiredView(source, R.id.pace_service_tv, "field 'placeServiceTv' and method 'clickService'");
    target.placeServiceTv = Utils.castView(view, R.id.pace_service_tv, "field 'placeServiceTv'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new ServiceClickListener(this, target));
    // placeShowPop is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.placeShowPop = Utils.findRequiredView(source, R.id.place_show_pop, "field 'placeShowPop'");
    // This row has a click method but no field, so the activity never receives it; it is reachable
    // only through goodsRlView for unbinding.
    view = Utils.findRequiredView(source, R.id.place_goods_rl, "method 'clickGoodsList'");
    goodsRlView = view;
    view.setOnClickListener(new GoodsRowClickListener(this, target));
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping view references after the bindings
    // are cleared.
    target.listRv = null;
    target.baseTitleRightIv = null;
    target.placeSelectAddressTv = null;
    target.placeAddressName = null;
    target.placeAddressTv = null;
    target.placeAddressLl = null;
    target.arrowIv = null;
    target.placeSelectAddress = null;
    target.placeSelectLatestTime = null;
    target.placeDeliverTimeRl = null;
    target.placeServiceFee = null;
    target.placeCodesTv = null;
    target.placeRemark = null;
    target.placeRemarkRl = null;
    target.placeGoodsListPrice = null;
    target.placeGoodsListCount = null;
    target.placeTotalLl = null;
    target.placeGoodsPrice = null;
    target.placeGoodsTax = null;
    target.placeFreight = null;
    target.placeTotalTv = null;
    target.placeTotalCount = null;
    target.superPlaceBtn = null;
    target.placeBottom = null;
    target.placeZkmRl = null;
    target.placeMyfTv = null;
    target.placeServiceTv = null;
    target.placeShowPop = null;

    // Removing each listener breaks the link from the view back to the activity and binding held
    // by the listener, then the stored view itself is dropped.
    listRvView.setOnClickListener(null);
    listRvView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    deliverTimeView.setOnClickListener(null);
    deliverTimeView = null;
    codesView.setOnClickListener(null);
    codesView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    superPlaceView.setOnClickListener(null);
    superPlaceView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    goodsRlView.setOnClickListener(null);
    goodsRlView = null;
  }
}
