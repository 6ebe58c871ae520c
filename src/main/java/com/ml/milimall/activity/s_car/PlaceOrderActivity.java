/*
 * Confirm-order screen for the cart given by the cart_id extra. CartOrderPresenter loads delivery
 * times and order totals and reports back through the PlaceOrderView callbacks, which store the
 * results and fill the price, address and count views. The user picks an address in
 * AddressListActivity, a delivery time, a discount code and a remark, and a changed address
 * reloads the totals. The pay action checks the address, then the date, before handing everything
 * to the presenter's pay dialog.
 */
package com.ml.milimall.activity.s_car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.activity.me.AddressListActivity;
import com.ml.milimall.adapter.ItemImgAdapter;
import com.ml.milimall.entity.PlaceOrderData;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.presenter.CartOrderPresenter;
import com.ml.milimall.view.PlaceOrderView;
import com.ml.milimall.utils.LatestDateHelper;
import com.ml.milimall.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaceOrderActivity extends BaseActivity2<CartOrderPresenter> implements PlaceOrderView {
    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;
    @BindView(R.id.place_select_address)
    RelativeLayout placeSelectAddress;
    @BindView(R.id.place_select_address_tv)
    TextView placeSelectAddressTv;
    @BindView(R.id.place_address_name)
    TextView placeAddressName;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.place_address_tv)
    TextView placeAddressTv;
    @BindView(R.id.place_address_ll)
    LinearLayout placeAddressLl;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.place_goods_list_price)
    TextView placeGoodsListPrice;
    @BindView(R.id.place_goods_list_count)
    TextView placeGoodsListCount;
    @BindView(R.id.place_remark)
    TextView placeRemark;
    @BindView(R.id.place_remark_rl)
    RelativeLayout placeRemarkRl;
    @BindView(R.id.place_deliver_time_rl)
    RelativeLayout placeDeliverTimeRl;
    @BindView(R.id.place_select_latest_time)
    TextView placeSelectLatestTime;
    @BindView(R.id.place_codes_tv)
    TextView placeCodesTv;
    @BindView(R.id.place_goods_price)
    TextView placeGoodsPrice;
    @BindView(R.id.place_freight)
    TextView placeFreight;
    @BindView(R.id.place_service_fee)
    TextView placeServiceFee;
    @BindView(R.id.pace_service_tv)
    TextView placeServiceTv;
    @BindView(R.id.place_goods_tax)
    TextView placeGoodsTax;
    @BindView(R.id.place_zkm_rl)
    RelativeLayout placeZkmRl;
    @BindView(R.id.place_myf_tv)
    TextView placeMyfTv;
    @BindView(R.id.place_total_count)
    TextView placeTotalCount;
    @BindView(R.id.place_total_tv)
    TextView placeTotalTv;
    @BindView(R.id.place_total_ll)
    LinearLayout placeTotalLl;
    @BindView(R.id.place_bottom)
    RelativeLayout placeBottom;
    @BindView(R.id.place_show_pop)
    View placeShowPop;
    @BindView(R.id.super_place_btn)
    LinearLayout superPlaceBtn;
    ItemImgAdapter adapter;
    /**
     * Chosen shipping address keyed by ma_* fields; it comes from the picker result or, only while
     * still null, from the loaded order data, and paying requires it.
     */
    Map<String, String> address;
    /**
     * Empty for the first load in initDataAsync; it changes only when a picked address triggers a
     * reload.
     */
    private String addressId = "";
    private String cartId;
    /**
     * Last non-empty code accepted by successDiscount; sent with the pay dialog and applied again
     * after each totals reload.
     */
    private String discountCode = "";
    /**
     * List handed to the image adapter; successData refills this same instance and then notifies
     * the adapter.
     */
    private List<Map<String, String>> goodsList = new ArrayList<>();
    List<Map<String, String>> latestTimes;
    /**
     * Latest totals from successData; successDiscount reads its fee fields and the goods dialog
     * reads its show list.
     */
    PlaceOrderData orderData;
    /**
     * Null until successPlaceData receives a non-null list; the time picker and the pay check both
     * test it for null and emptiness.
     */
    private List<PlaceTimeData> deliverTimes;
    /**
     * Overwritten only by non-empty remark text at pay time, so clearing the remark view keeps the
     * earlier value.
     */
    private String remark = "";
    private Map<String, String> selectedDate;

    /**
     * Opens the address list in select mode; the choice comes back in onActivityResult under
     * request and result 555.
     */
    @OnClick({2131231359})
    public void clickSelectAddress() {
        Intent intent = new Intent(this.context, AddressListActivity.class);
        intent.putExtra("isSelect", true);
        startActivityForResult(intent, 555);
    }

    @OnClick({2131231348})
    public void clickDeliverTime() {
        // If no times are loaded, the picker is not shown and a no-data toast appears instead.
        if (this.deliverTimes != null && this.deliverTimes.size() > 0) {
            ((CartOrderPresenter) this.presenter).showDeliverTime(this.context, this.deliverTimes);
        } else {
            toast(getString(R.string.text_no_get_data));
        }
    }

    @OnClick({2131231347})
    public void clickCodes() {
        ((CartOrderPresenter) this.presenter).showDiscountCode(this.context);
    }

    @OnClick({2131231328})
    public void clickService() {
    }

    @OnClick({2131231353, 2131231256})
    public void clickGoodsList() {
        // A non-null orderData means successData has run, and that is where the count tag read
        // below is stored.
        if (this.orderData != null) {
            ((CartOrderPresenter) this.presenter).showGoodsDialog(this.context, this.placeGoodsListCount.getTag() + "", this.orderData.getShow());
        }
    }

    /**
     * The presenter gets the remark view itself; clickPlacePay later reads the remark back from
     * its text.
     */
    @OnClick({2131231357})
    public void clickRemark() {
        ((CartOrderPresenter) this.presenter).showRemarkDialog(this.context, this.placeRemark);
    }

    @OnClick({2131231524})
    public void clickPlacePay() {
        String remarkText = this.placeRemark.getText().toString();
        if (!TextUtils.isEmpty(remarkText)) {
            this.remark = remarkText;
        }
        // A missing date opens the time picker when times exist, otherwise a toast asks for one;
        // only with both address and date does the pay dialog open.
        if (this.address == null) {
            toast(getString(R.string.text_ple_select_shipping_address));
        } else if (this.selectedDate == null) {
            if (this.deliverTimes == null || this.deliverTimes.size() <= 0) {
                toast(getString(R.string.text_ple_select_latest_time));
                return;
            }
            ((CartOrderPresenter) this.presenter).showDeliverTime(this.context, this.deliverTimes);
        } else {
            ((CartOrderPresenter) this.presenter).showPayDialog(this.context, this.cartId, this.address.get("ma_id"), this.selectedDate, this.discountCode, this.remark);
        }
    }

    /**
     * Request 555 is the address picker and 556 a bank selection relayed to the presenter; when a
     * screen started with 557 returns 557, this screen closes as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555 && resultCode == 555) {
            if (data != null) {
                Map<String, String> addressTemp = (Map) data.getSerializableExtra("data");
                if (addressTemp != null) {
                    // With no current address, any pick reloads the totals; otherwise the ma_id
                    // values are compared as strings, so old 12 and new 15 reload while 12 and 12
                    // do not. Appending "" turns a missing id into "null".
                    if (this.address == null || this.address.size() <= 0) {
                        this.addressId = addressTemp.get("ma_id") + "";
                        this.presenter.getOrderData(this.cartId, this.addressId);
                    } else {
                        String oldAddressId = this.address.get("ma_id") + "";
                        String newAddressId = addressTemp.get("ma_id") + "";
                        if (!oldAddressId.equals(newAddressId)) {
                            this.address = addressTemp;
                            this.addressId = newAddressId;
                            this.presenter.getOrderData(this.cartId, this.addressId);
                        }
                    }
                    // The pick is stored and shown even when the id is unchanged; once address is
                    // non-null, later successData calls leave the address views alone.
                    this.address = addressTemp;
                    this.placeSelectAddressTv.setVisibility(View.GONE);
                    this.placeAddressLl.setVisibility(View.VISIBLE);
                    this.placeAddressName.setText(this.address.get("ma_surname") + this.address.get("ma_true_name"));
                    this.placeAddressTv.setText(this.address.get("ma_address1") + "," + this.address.get("ma_address2") + " " + this.address.get("ma_city") + "," + this.address.get("ma_area") + " " + this.address.get("ma_zipcode"));
                }
            }
        } else if (requestCode == 556) {
            // Results 555 and 556 are both accepted; without a data intent nothing happens, and a
            // data intent lacking the map passes null to bankCallback.
            if (resultCode == 555 || resultCode == 556) {
                if (data != null) {
                    Map<String, String> map = (Map) data.getSerializableExtra("data");
                    if (map != null) {
                        if (((CartOrderPresenter) this.presenter).bankCallback != null) {
                            ((CartOrderPresenter) this.presenter).bankCallback.callBackBank(map);
                        }
                    } else if (((CartOrderPresenter) this.presenter).bankCallback != null) {
                        ((CartOrderPresenter) this.presenter).bankCallback.callBackBank(null);
                    }
                }
            }
        } else if (requestCode == 557 && resultCode == 557) {
            // Passes success on as 555 to whatever started this screen, then closes it.
            setResult(555);
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.acitivyt_place_order);
        // Every getOrderData call and the pay dialog use this cart id; a missing extra leaves it
        // null.
        this.cartId = getIntent().getStringExtra("cart_id");
    }

    @Override
    public void netWorkConnected() {
    }

    @Override
    public CartOrderPresenter initPresenter() {
        return new CartOrderPresenter(this);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_confirm_order));
        this.latestTimes = LatestDateHelper.getLatestTime(this.context);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this.context);
        // Goods images scroll sideways.
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.listRv.setLayoutManager(linearLayout);
        this.adapter = new ItemImgAdapter(this.goodsList);
        this.listRv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new GoodsItemClickListener(this));
        // The answers to both requests arrive through successPlaceData and successData; addressId
        // is still empty for this first order load.
        this.presenter.getPlaceTime();
        this.presenter.getOrderData(this.cartId, this.addressId);
        this.placeSelectLatestTime.setTag("-1");
    }

    @Override
    public void selectDate(Map<String, String> dataMap) {
        // A null selection is ignored and keeps any earlier date; the time view shows the map's
        // date entry.
        if (dataMap != null) {
            this.selectedDate = dataMap;
            this.placeSelectLatestTime.setText(dataMap.get("date"));
        }
    }

    @Override
    public void successData(PlaceOrderData data) {
        String goodsNum;
        if (data != null) {
            this.orderData = data;
            // Each load (again after an address change) replaces the goods shown.
            if (data.getShow() != null && data.getShow().size() > 0) {
                this.goodsList.clear();
                this.goodsList.addAll(data.getShow());
                this.adapter.notifyDataSetChanged();
            }
            if (data.getAddress() != null) {
                this.placeSelectAddressTv.setVisibility(View.GONE);
                this.placeAddressLl.setVisibility(View.VISIBLE);
                if (this.address == null) {
                    this.address = data.getAddress();
                    this.placeAddressName.setText(this.address.get("ma_surname") + this.address.get("ma_true_name"));
                    this.placeAddressTv.setText(this.address.get("ma_address1") + "," + this.address.get("ma_address2") + " " + this.address.get("ma_city") + "," + this.address.get("ma_area") + " " + this.address.get("ma_zipcode"));
                }
            }
            Map<String, String> totalData = data.getTotal_info();
            // placeZkmRl is shown only when freight_fee is positive; a missing or non-numeric fee
            // throws here, because this method has no catch.
            if (Double.parseDouble(totalData.get("freight_fee")) > 0.0d) {
                this.placeZkmRl.setVisibility(View.VISIBLE);
            } else {
                this.placeZkmRl.setVisibility(View.GONE);
            }
            // Amounts appear exactly as the server strings arrive, prefixed with "$ "; only
            // successDiscount formats a number itself.
            this.placeFreight.setText("$ " + totalData.get("freight_fee"));
            this.placeGoodsListPrice.setText("$ " + totalData.get("sc_total_price"));
            this.placeGoodsPrice.setText("$ " + totalData.get("sc_total_price"));
            this.placeServiceFee.setText("$ " + totalData.get("service_charge"));
            this.placeGoodsTax.setText("$ " + totalData.get("tax_fee"));
            String goodsFormat = getString(R.string.text_total_goods);
            goodsNum = totalData.get("sc_total_num");
            this.placeGoodsListCount.setText(String.format(goodsFormat, goodsNum));
            // The raw count is kept as a tag so clickGoodsList can pass it on.
            this.placeGoodsListCount.setTag(goodsNum);
            this.placeTotalCount.setText(String.format("(" + goodsFormat + ")", goodsNum));
            this.placeTotalTv.setText("$ " + data.getTotal_fee());
            // Applies an accepted code again, because the lines above reset freight and total to
            // their undiscounted values.
            successDiscount(this.discountCode);
        }
    }

    /**
     * An empty code returns at once and keeps any earlier code. Otherwise freight shows "$ 0.00"
     * and the total shows total_fee minus freight_fee to two decimals, so 25.50 and 5.00 give "$
     * 20.50".
     */
    @Override
    public void successDiscount(String code) {
        try {
            if (TextUtils.isEmpty(code)) {
                return;
            }
            this.discountCode = code;
            String codeFormat = getString(R.string.text_use_count_codes);
            this.placeCodesTv.setText(String.format(codeFormat, code));
            // A null orderData or non-numeric fees throw into the catch, which only logs; by then
            // the code text has already been updated.
            double freight = Double.parseDouble((String) this.orderData.getTotal_info().get("freight_fee"));
            double total = Double.parseDouble(this.orderData.getTotal_fee());
            this.placeFreight.setText("$ 0.00");
            this.placeTotalTv.setText("$ " + String.format("%.2f", total - freight));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("tag", "--------金额有误-->");
        }
    }

    @Override
    public void successPlaceData(List<PlaceTimeData> data) {
        // A null list keeps the previously loaded times.
        if (data != null) {
            this.deliverTimes = data;
        }
    }
}
