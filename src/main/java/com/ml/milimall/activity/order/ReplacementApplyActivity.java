/*
 * Lets the user request a replacement for selected goods of one order. initView reads the order id
 * and sets the layout. initDataAsync registers the result receiver, wires the goods list, the
 * reason counter and the rules link, and requests the order details from RefundPresenter. The
 * details arrive in successData and fill goodsRoots, a list of roots holding markets holding
 * goods. refreshCheckState derives the market and root flags from the goods flags, and submitBtn
 * validates the contact, the chosen goods and the reason before submitting. A child result with
 * request code 555 is relayed to the caller.
 */
package com.ml.milimall.activity.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.RefundRootAdapter;
import com.ml.milimall.entity.OrderDetailsData;
import com.ml.milimall.entity.OrderGoodsList;
import com.ml.milimall.entity.OrderGoodsMarket;
import com.ml.milimall.entity.OrderGoodsRoot;
import com.ml.milimall.presenter.RefundPresenter;
import com.ml.milimall.view.OrderDetailsView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplacementApplyActivity extends BaseActivity2<RefundPresenter> implements OrderDetailsView {

    @BindView(R.id.list_rv)
    RecyclerView listRv;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @BindView(R.id.replacement_email_et)
    EditText replacementEmailEt;

    @BindView(R.id.replacement_cause_et)
    EditText replacementCauseEt;

    @BindView(R.id.replacement_cause_count)
    TextView replacementCauseCount;

    @BindView(R.id.replacement_rules)
    TextView replacementRules;

    @OnClick(R.id.submit_btn)
    public void submitBtn() {
        // An empty goods list means the details were never loaded, so the form is not validated.
        if (goodsRoots.size() == 0)
            toast(getString(R.string.text_no_get_data));
        else {
            String email = replacementEmailEt.getText().toString();
            // The ids are collected before the checks below, so they are built and logged even if
            // validation then stops.
            String orderGids = getCheckedGoodsIds();
            String refundCause = replacementCauseEt.getText().toString();

            // Validation stops at the first problem: an empty contact, a contact that matches
            // neither the email nor the US mobile check, no goods chosen, then an empty reason.
            if (TextUtils.isEmpty(email)) {
                toast(getString(R.string.text_input_contact_information));
            } else if (!AppUtils.isEmail(email) && !AppUtils.isUSMobile(email)) {
                toast(getString(R.string.text_ple_input_true_email_mobile_num));
            } else if (TextUtils.isEmpty(orderGids)) {
                toast(getString(R.string.text_ple_select_replacement_goods));
            } else if (TextUtils.isEmpty(refundCause)) {
                toast(getString(R.string.text_ple_input_replacement_cause));
            } else {
                // Passes the literal "1" as the type argument, where RefundApplyActivity passes
                // "2" to the same method.
                presenter.submitData(orderId, refundCause, "1", email, orderGids);
            }
        }
    }

    /**
     * Taken from the "order_id" extra in initView. An empty value makes initDataAsync finish the
     * screen.
     */
    private String orderId;

    private RefundRootAdapter replacementAdapter;
    /**
     * Shared with the adapter. It is refilled in place and never reassigned.
     */
    private List<OrderGoodsRoot> goodsRoots = new ArrayList<>();

    private BroadcastReceiver resultReceiver = new ReplacementApplyReceiver(this);
    /**
     * Becomes true only after registerReceiver, so onDestroy skips unregistering when the screen
     * closed for lack of an order id.
     */
    private boolean receiverRegistered;

    // Comma-separated order goods ids of all checked goods
    private String getCheckedGoodsIds() {
        StringBuffer orderGoodsIds = new StringBuffer();

        // Goes through the root, market and goods levels in order, so the ids keep the order of
        // the list.
        for (int ii = 0; ii < goodsRoots.size(); ii++) {
            List<OrderGoodsMarket> orderGoodsMarkets = goodsRoots.get(ii).getSub_cart_list();
            for (int i = 0; i < orderGoodsMarkets.size(); i++) {
                List<OrderGoodsList> orderGoodsLists = orderGoodsMarkets.get(i).getGoods_list();
                for (int kk = 0; kk < orderGoodsLists.size(); kk++) {
                    OrderGoodsList goodsList = orderGoodsLists.get(kk);
                    if (goodsList.isCheck()) {
                        orderGoodsIds.append(goodsList.getOrder_goods_id()).append(",");
                    }
                }
            }
        }
        LogUtils.e("tag", "----------fff---------------->" + orderGoodsIds);
        // Every id is followed by a comma, so the final comma is trimmed. For checked ids 7 and 9
        // the result is "7,9"; with no goods checked, "" is returned.
        if (TextUtils.isEmpty(orderGoodsIds))
            return "";
        else
            return orderGoodsIds.deleteCharAt(orderGoodsIds.length() - 1).toString();
    }


    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_replacement_apply));
        // With no order id the screen finishes at once, and the receiver, adapter and listeners
        // are never set up.
        if (TextUtils.isEmpty(orderId))
            finish();
        else {
            IntentFilter intentFilter = new IntentFilter();
            // RefundApplyActivity registers this same action, so one broadcast with it reaches
            // either screen while it is registered.
            intentFilter.addAction("com.ml.milimall.fragment.ReplacementApplyActivity");
            registerReceiver(resultReceiver, intentFilter);
            receiverRegistered = true;

            listRv.setLayoutManager(new LinearLayoutManager(activity));
            // Created before getData, because successData calls notifyDataSetChanged on this
            // adapter.
            replacementAdapter = new RefundRootAdapter(goodsRoots);
            listRv.setAdapter(replacementAdapter);
            presenter.getData(orderId, 1);

            String refundCauseString = getString(R.string.text_max_input);
            // The counter first shows the text_max_input template filled with 0, for the empty
            // reason field.
            replacementCauseCount.setText(String.format(refundCauseString, 0));

            replacementCauseEt.addTextChangedListener(new ReplacementCauseWatcher(this));

            replacementRules.setOnClickListener(new ExchangeRulesClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 555 is relayed upward whatever resultCode it carried: the
        // screen sets 555 for its caller and finishes.
        if (requestCode == 555) {
            setResult(555);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag check is needed because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        if (resultReceiver != null && receiverRegistered) {
            unregisterReceiver(resultReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void successData(OrderDetailsData data) {
        // A null response, or a null or empty goods list, keeps whatever list is already shown.
        if (data != null) {
            if (data.getOrder_goods_list() != null && data.getOrder_goods_list().size() > 0) {
                // Cleared and refilled rather than replaced, so goodsRoots remains the same list
                // object that was given to the adapter.
                goodsRoots.clear();
                goodsRoots.addAll(data.getOrder_goods_list());
                replacementAdapter.notifyDataSetChanged();
            }
        }
    }


    // Derives each market's and root's check state from the check state of its goods
    final void refreshCheckState() {
        // An empty list means there are no flags to derive and no redraw.
        if (goodsRoots.size() == 0)
            return;
        for (int ii = 0; ii < goodsRoots.size(); ii++) {          //root
            OrderGoodsRoot goodsRoot = goodsRoots.get(ii);

            List<OrderGoodsMarket> orderGoodsMarkets = goodsRoot.getSub_cart_list();

            boolean rootCheck = true;
            for (int i = 0; i < orderGoodsMarkets.size(); i++) {//market
                OrderGoodsMarket orderGoodsMarket = orderGoodsMarkets.get(i);

                List<OrderGoodsList> orderGoodsLists = orderGoodsMarket.getGoods_list();
                boolean marketCheck = true;
                // A market is checked only if none of its goods is unchecked. A market with no
                // goods stays checked, because marketCheck starts as true.
                for (int kk = 0; kk < orderGoodsLists.size(); kk++) {//lists
                    if (!orderGoodsLists.get(kk).isCheck())
                        marketCheck = false;
                }
                orderGoodsMarket.setCheck(marketCheck);
                // One unchecked market makes its root unchecked. For markets with goods (checked)
                // and (checked, unchecked), the flags become true and false, and the root becomes
                // false.
                if (!orderGoodsMarket.isCheck())
                    rootCheck = false;
                orderGoodsMarkets.set(i, orderGoodsMarket);
            }
            goodsRoot.setCheck(rootCheck);
            goodsRoots.set(ii, goodsRoot);
        }

        // A single redraw after all the roots and markets have been updated.
        replacementAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initDataAsync depends on the content view and the orderId set here.
        setContentView(R.layout.activity_replacement_apply);
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    public void netWorkConnected() {
    }
}
