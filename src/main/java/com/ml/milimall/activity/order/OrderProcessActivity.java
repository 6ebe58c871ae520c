/*
 * Shows one order's goods, amounts and after-sales status, and offers only the actions its state
 * allows. initView reads the order_id extra. initDataAsync then binds the goods list and asks
 * OrderPresenter for the order details and the delivery time slots, which come back through
 * successData and successPlaceData. successData sets orderDetails, goodsList and the labels,
 * visibility and click handlers of the two bottom buttons and the replacement/refund bar from
 * order_state and tuikuan_state. For payment, successDiscount stores the code and asks for a
 * delivery time, then selectDate opens the pay dialog with that slot and code. Results from child
 * screens come back through onActivityResult, which reloads the details.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.OrderProcessAdapter;
import com.ml.milimall.entity.OrderDetailsData;
import com.ml.milimall.entity.OrderGoodsRoot;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.presenter.OrderPresenter;
import com.ml.milimall.view.OrderDetailsDiscountView;
import com.ml.milimall.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderDetailsDiscountView so the presenter can push details, time slots, a discount
 * code and a chosen date back into this screen.
 */
public class OrderProcessActivity extends BaseActivity2<OrderPresenter> implements OrderDetailsDiscountView {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.process_bottom)
    LinearLayout processBottom;
    @BindView(R.id.process_btn_1)
    TextView processBtn1;
    @BindView(R.id.process_btn_2)
    TextView processBtn2;
    @BindView(R.id.process_discount_tv)
    TextView processDiscountTv;
    @BindView(R.id.process_total_price)
    TextView processTotalPrice;
    @BindView(R.id.process_freight_tv)
    TextView processFreightTv;
    @BindView(R.id.process_service_fee)
    TextView processServiceFee;
    @BindView(R.id.process_taxes)
    TextView processTaxes;
    @BindView(R.id.process_total_hj)
    TextView processTotalHj;
    @BindView(R.id.process_reduced)
    TextView processReduced;
    @BindView(R.id.process_remark)
    TextView processRemark;
    @BindView(R.id.process_order_sn)
    TextView processOrderSn;
    @BindView(R.id.process_pay_type)
    TextView processPayType;
    @BindView(R.id.process_latest_time)
    TextView processLatestTime;
    @BindView(R.id.process_order_time)
    TextView processOrderTime;
    @BindView(R.id.order_process_replacement)
    TextView orderProcessReplacement;
    @BindView(R.id.order_process_refund)
    TextView orderProcessRefund;
    @BindView(R.id.process_delivery_method)
    LinearLayout processDeliveryMethod;
    @BindView(R.id.process_delivery_method_tv)
    TextView processDeliveryMethodTv;
    @BindView(R.id.process_exchange_str)
    TextView processExchangeStr;
    private OrderProcessAdapter adapter;
    /**
     * The adapter holds this same list instance, so successData clears and refills it in place
     * instead of replacing it.
     */
    List<OrderGoodsRoot> goodsList = new ArrayList<>();
    /**
     * Stays null until the first successData; both click handlers do nothing while it is null.
     */
    private OrderDetailsData orderDetails;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Read from the intent in initView; if it is null or empty, initDataAsync finishes the screen
     * before any request is made.
     */
    private String orderId;
    /**
     * Starts empty and is replaced only by a non-empty list from successPlaceData, so getDatelist
     * re-requests until slots arrive.
     */
    private List<PlaceTimeData> placeTimeList=new ArrayList<>();
    /**
     * Last non-null slot chosen in selectDate; a null choice leaves the previous one here.
     */
    private Map<String, String> selectedDate;
    /**
     * Empty until successDiscount stores a code, then passed unchanged to the pay dialog in
     * selectDate.
     */
    private String discountCode="";
    @OnClick(R.id.order_process_refund)
    public void clickRefund() {//退款

        if (orderDetails != null) {
            // Any of "1" to "4" means a request already exists, so only a toast is shown; any
            // other value, including "0" or a missing key, opens the refund form.
            String tk_state_ret = (String) orderDetails.getOrder_info().get("tuikuan_state");
            if ("1".equals(tk_state_ret)) {
                toast(getString(R.string.text_you_applied_replacement));
            } else if ("2".equals(tk_state_ret)) {
                toast(getString(R.string.text_you_applied_refund));
            } else if ("3".equals(tk_state_ret)) {
                toast(getString(R.string.text_you_success_applied_recement));
            } else if ("4".equals(tk_state_ret)) {
                toast(getString(R.string.text_you_success_applied_refund));
            } else {
                Intent intent = new Intent(context, RefundApplyActivity.class);
                intent.putExtra("order_id", orderId);
                // Request code 555 pairs with result 555 in onActivityResult, which reloads the
                // order details.
                startActivityForResult(intent, 555);
            }

        }

    }
    @OnClick(R.id.order_process_replacement)
    public void clickRelacement() {//未支付时取消订单，否则申请换货
        if (orderDetails != null) {
            // The label chooses the action: successData sets it to text_cancel only when
            // order_state is "20", so any other label goes on to the replacement check.
            if (orderProcessReplacement.getText().toString().equals(getString(R.string.text_cancel))) {
                //订单取消
                presenter.showClean(context, orderId);
            } else {
                // Uses the same tuikuan_state checks as clickRefund but opens the replacement
                // form, with the same request code 555.
                String tk_state_ret = (String) orderDetails.getOrder_info().get("tuikuan_state");
               if ("1".equals(tk_state_ret)) {
                    toast(getString(R.string.text_you_applied_replacement));
                } else if ("2".equals(tk_state_ret)) {
                    toast(getString(R.string.text_you_applied_refund));
                } else if ("3".equals(tk_state_ret)) {
                    toast(getString(R.string.text_you_success_applied_recement));
                } else if ("4".equals(tk_state_ret)) {
                    toast(getString(R.string.text_you_success_applied_refund));
                } else {
                    Intent intent = new Intent(context, ReplacementApplyActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivityForResult(intent, 555);
                }

            }
        }

    }

    /**
     * 获取时间数据，没有时重新请求并返回 null
     */
    public List<PlaceTimeData> getDatelist() {
        // Callers get null until successPlaceData has supplied slots; each null return also starts
        // a fresh getPlaceTime request.
        if (placeTimeList != null && placeTimeList.size() > 0) {
            return placeTimeList;
        }else {
            toast(getString(R.string.text_no_get_sys_config_time));
            presenter.getPlaceTime();
        }
        return null;

    }
    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_order_process));
        // A missing extra toasts and closes the screen, so no adapter is created and no request is
        // sent.
        if (TextUtils.isEmpty(orderId)) {
            toast(getString(R.string.text_order_does_not_exist));
            finish();
        } else {
            listRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new OrderProcessAdapter(goodsList);
            listRv.setAdapter(adapter);
            // Both requests are sent together and can answer in either order; successData does not
            // depend on the time slots.
            presenter.getData(orderId, 1);
            presenter.getPlaceTime();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_process);
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("tag","----->"+requestCode+"------------->"+resultCode);
        // The bank-pick screen returns 555 or 556. With data, the "data" map is sent to the
        // presenter's listener, but a null map sends nothing. Without data, the listener gets
        // null.
        if (requestCode == 556 && (resultCode == 555||resultCode==556)) {
            if (data!=null) {
                Map<String, String> map = (Map<String, String>) data.getSerializableExtra("data");
                if (map!=null  &&presenter.listener != null) {
                    presenter.listener.callBackBank(map);
                }
            } else if (presenter.listener != null) {
                presenter.listener.callBackBank(null);
            }

        } else if (requestCode == 557 && resultCode == 557) {
            presenter.getData(orderId, 1);
            setResult(666);
        } else if (requestCode == 555 && resultCode == 555) {
            presenter.getData(orderId, 1);
        } else if (requestCode == 666 && resultCode == 666) {
            presenter.getData(orderId, 1);
            setResult(666);
        }
    }
    @Override
    public void successData(OrderDetailsData orderDetailsData) {
        if (orderDetailsData != null) {
            orderDetails = orderDetailsData;
            // Goods are replaced only when the response has at least one item, so an empty or null
            // list keeps the rows already shown.
            if (orderDetailsData.getOrder_goods_list() != null
                    && orderDetailsData.getOrder_goods_list().size() > 0) {
                goodsList.clear();
                goodsList.addAll(orderDetailsData.getOrder_goods_list());
                adapter.notifyDataSetChanged();
            }
            Map<String, String> orderInfo = orderDetailsData.getOrder_info();
            if (orderInfo != null) {

                // The discount line and the remark below are written only when their values are
                // non-empty, so a refresh without them keeps the earlier text.
                if (!TextUtils.isEmpty(orderInfo.get("discount_code_no"))) {
                    String discountStr = getString(R.string.text_use_count_codes);
                    processDiscountTv.setText(String.format(discountStr, orderInfo.get("discount_code_no")));
                }
                processTotalPrice.setText("$ "+orderInfo.get("goods_amount"));
                processFreightTv.setText("$ "+orderInfo.get("shipping_fee"));
                processServiceFee.setText("$ "+orderInfo.get("service_charge"));
                processTaxes.setText("$ "+orderInfo.get("tax_fee"));
                String mTuiKuangStrText = orderInfo.get("tuikuan_state_text");
                if(!TextUtils.isEmpty(mTuiKuangStrText)){
                    processExchangeStr.setVisibility(View.VISIBLE);
                    processExchangeStr.setText(mTuiKuangStrText);
                }else{
                    processExchangeStr.setVisibility(View.GONE);
                }
                String orderTotalStr = getString(R.string.text_order_d_total);
                // The order total and the reduced amount are inserted into localized format
                // strings, not prefixed with "$ " as the amounts above are.
                processTotalHj.setText(String.format(orderTotalStr, orderInfo.get("order_amount")));
                String reducedStr = getString(R.string.text_reduced);
                processReduced.setText(String.format(reducedStr, orderInfo.get("discount_price")));
                if(!TextUtils.isEmpty(orderInfo.get("buyer_message"))){
                    processRemark.setText(orderInfo.get("buyer_message"));
                }
                processOrderSn.setText(orderInfo.get("order_sn"));
                processPayType.setText(orderInfo.get("payment_name"));
                processLatestTime.setText(orderInfo.get("shipping_time"));
                processOrderTime.setText(orderInfo.get("add_time"));
                String mExpressName = orderInfo.get("shipping_express_name");
                if(TextUtils.isEmpty(mExpressName)){
                    processDeliveryMethod.setVisibility(View.GONE);
                }else{
                    processDeliveryMethod.setVisibility(View.VISIBLE);
                    processDeliveryMethodTv.setText(mExpressName);
                }
                // Only "0" to "4" relabel the replacement and refund buttons; any other value
                // keeps their current labels.
                String orderState = orderDetailsData.getOrder_info().get("tuikuan_state");
                if ("0".equals(orderState)) {//未申请
                    orderProcessReplacement.setText(getString(R.string.text_apply_replacement));
                    orderProcessRefund.setText(getString(R.string.text_request_refund));
                } else if ("1".equals(orderState)) {//申请换货
                    orderProcessReplacement.setText(getString(R.string.text_In_exchange));
                    orderProcessRefund.setText(getString(R.string.text_request_refund));
                } else if ("2".equals(orderState)) {//申请退款
                    orderProcessReplacement.setText(getString(R.string.text_apply_replacement));
                    orderProcessRefund.setText(getString(R.string.text_refunding));
                } else if ("3".equals(orderState)) {//已经换货成功
                    orderProcessReplacement.setText(getString(R.string.text_already_exchanged));
                    orderProcessRefund.setText(getString(R.string.text_request_refund));
                } else if ("4".equals(orderState)) {//已经退款成功
                    orderProcessReplacement.setText(getString(R.string.text_apply_replacement));
                    orderProcessRefund.setText(getString(R.string.text_refunded));
                }
                // Every branch below points processBtn1 at ViewLogisticsListener and rewires
                // processBtn2. A state outside "10" to "50" leaves both buttons as they were.
                final String mOrderState = orderInfo.get("order_state");
                if ("10".equals(mOrderState)) {
                    processBtn1.setText(getString(R.string.text_view_logistics));
                    processBtn2.setText(getString(R.string.text_order_state_cancel));
                    // The after-sales bar (process_bottom) is hidden in this state.
                    processBottom.setVisibility(View.GONE);
                    processBtn1.setOnClickListener(new ViewLogisticsListener(this, orderInfo));
                    // Cancelling runs through presenter.showClean, the same call clickRelacement
                    // makes.
                    processBtn2.setOnClickListener(view -> {
                      //取消订单
                        presenter.showClean(context,orderId);
                    });
                } else if ("20".equals(mOrderState)) {
                    processBtn1.setText(getString(R.string.text_view_logistics));
                    processBtn2.setText(R.string.text_payment);
                    processBottom.setVisibility(View.VISIBLE);
                    processBtn1.setOnClickListener(new ViewLogisticsListener(this, orderInfo));
                    // In this state the replacement button becomes a cancel button, and that label
                    // is what clickRelacement tests. Refund is hidden until a later state shows it
                    // again.
                    orderProcessReplacement.setVisibility(View.VISIBLE);
                    orderProcessReplacement.setText(getString(R.string.text_cancel));
                    orderProcessRefund.setVisibility(View.GONE);
                    //去付款
                    processBtn2.setOnClickListener(new ShippingFeeCheckListener(this, orderInfo));
                } else if ("30".equals(mOrderState)) {
                    processBtn1.setText(getString(R.string.text_view_logistics));
                    processBtn2.setText(getString(R.string.text_confirm_receipt));
                    processBottom.setVisibility(View.VISIBLE);
                    orderProcessReplacement.setVisibility(View.VISIBLE);
                    orderProcessRefund.setVisibility(View.VISIBLE);
                    processBtn1.setOnClickListener(new ViewLogisticsListener(this, orderInfo));
                    // Both receipt branches call showReceiptGoods; this one passes 1 and state
                    // "40" passes 2.
                    processBtn2.setOnClickListener(view -> {
                        //确定收货

                       presenter.showReceiptGoods(context, orderId, 1);
                    });
                } else if ("40".equals(mOrderState)) {
                    processBtn1.setText(getString(R.string.text_view_logistics));
                    processBtn2.setText(R.string.text_confirm_receipt);
                    processBottom.setVisibility(View.GONE);
                    processBtn1.setOnClickListener(new ViewLogisticsListener(this, orderInfo));
                    processBtn2.setOnClickListener(view -> {
                        //确定收货

                        presenter.showReceiptGoods(context, orderId, 2);
                    });
                } else if ("50".equals(mOrderState)) {
                    processBtn1.setText(getString(R.string.text_view_logistics));
                    processBtn2.setText(R.string.text_history_order_reviewed);
                    processBottom.setVisibility(View.VISIBLE);
                    orderProcessReplacement.setVisibility(View.VISIBLE);
                    orderProcessRefund.setVisibility(View.VISIBLE);
                    processBtn1.setOnClickListener(new ViewLogisticsListener(this, orderInfo));
                    // Only evaluation_state "1" offers a new review; any other value shows the
                    // reviewed label and opens OrderCommentClickListener.
                    if ("1".equals(orderInfo.get("evaluation_state"))) {
                        processBtn2.setText(R.string.text_evaluate);
                        processBtn2.setOnClickListener(new EvaluateLaunchClickListener(this, orderInfo));//评论
                    } else {
                        processBtn2.setText(R.string.text_history_order_reviewed);
                        processBtn2.setOnClickListener(new OrderCommentClickListener(this));
                    }


                }
                //不支持售后且不是待付款时隐藏底部栏
                if("0".equals(orderInfo.get("enable_after_sales")) && !"20".equals(mOrderState)){
                    // This runs after the state branches, so it overrides the visibility they set.
                    // State "20" is exempt because the bar then holds the cancel button.
                    processBottom.setVisibility(View.GONE);
                }


            }
        }
    }

    @Override
    public void successPlaceData(List<PlaceTimeData> dates) {
        // A null or empty answer is ignored, so the slots already held are kept.
        if (dates != null && dates.size() > 0) {
            this.placeTimeList = dates;
        }
    }
    @Override
    public void netWorkConnected() {

    }
    @Override
    public void successDiscount(String discounCode) {
        this.discountCode = discounCode;
        // Type 2 tells selectDate to open the pay dialog afterwards. The order number comes from
        // the loaded order info.
        presenter.showDeliverTime(context,getDatelist(),2, orderDetails.getOrder_info().get("order_sn"));
    }

    @Override
    public void selectDate(Map<String, String> selectedDate, int type, String sn) {//时间选择回调  2 订单
        // A null choice returns at once, so no pay dialog opens and the shown time is kept.
        if (selectedDate != null) {
            this.selectedDate = selectedDate;
            processLatestTime.setText(selectedDate.get("date"));
        }else{
            return;
        }
        //弹出支付方式
       if(type==2) {
            // Only type 2 opens the pay dialog, passing the order number, the chosen slot and the
            // code stored by successDiscount.
            presenter.showPayDialog(context, sn,selectedDate, discountCode);
        }
    }
}
