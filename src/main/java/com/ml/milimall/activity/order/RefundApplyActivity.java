/*
 * Lets the user request a refund for selected goods of one order. initView reads the order id.
 * initDataAsync registers a result receiver, wires the goods list and the text listeners, and asks
 * RefundPresenter for the order details. The details arrive in successData and fill goodsRoots, a
 * three-level list of roots, markets and goods. refreshCheckState recomputes the market and root
 * flags from the goods flags, and submitBtn validates the contact, the checked goods and the
 * reason before handing them to the presenter. A request-code-555 result from a child screen is
 * passed back to the caller.
 */
package com.ml.milimall.activity.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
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

public class RefundApplyActivity extends BaseActivity2<RefundPresenter> implements OrderDetailsView {
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.refund_email_et)
    EditText refundEmailEt;
    @BindView(R.id.head_all_check)
    CheckBox headAllCheck;
    @BindView(R.id.refund_cause_et)
    EditText refundCauseEt;
    @BindView(R.id.refund_cause_tv)
    TextView refundCauseTv;
    @BindView(R.id.refund_rules_tv)
    TextView refundRulesTv;



    /**
     * Backing data for the goods list. successData refills it in place, and it is read by
     * submission and by the check-state pass.
     */
    private List<OrderGoodsRoot> goodsRoots = new ArrayList<>();

    /**
     * Read from the "order_id" extra in initView. When it is empty, initDataAsync closes the
     * screen.
     */
    private String orderId;

    private RefundRootAdapter refundAdapter;

    /**
     * Created together with the activity, but registered only in initDataAsync and only when an
     * order id is present.
     */
    private BroadcastReceiver resultReceiver = new RefundApplyReceiver(this);

    /**
     * Set only after registerReceiver succeeds, so onDestroy never unregisters on the empty-order
     * path.
     */
    private boolean receiverRegistered;

    @OnClick(R.id.submit_btn)
    public void submitBtn() {
        // With no goods loaded there is nothing to select, so none of the form fields is checked.
        if (goodsRoots.size() == 0)
            toast(getString(R.string.text_no_get_data));
        else {
            String email = refundEmailEt.getText().toString();
            // The checked ids are gathered before validation starts, so they are built and logged
            // even when an earlier check fails.
            String orderGids = getCheckedGoodsIds();
            String refundCause = refundCauseEt.getText().toString();

            // Checks run in order and stop at the first failure: an empty contact, a contact that
            // is neither an email nor a US mobile number, no goods checked, then an empty reason.
            if (TextUtils.isEmpty(email)) {
                toast(getString(R.string.text_input_contact_information));
            } else if (!AppUtils.isEmail(email) && !AppUtils.isUSMobile(email)) {
                toast(getString(R.string.text_ple_input_true_email_mobile_num));
            } else if (TextUtils.isEmpty(orderGids)) {
                toast(getString(R.string.text_ple_select_refund_goods));
            } else if (TextUtils.isEmpty(refundCause)) {
                toast(getString(R.string.text_ple_input_refund_cause));
            }  else {

                // Passes the literal "2" as the type argument, where ReplacementApplyActivity
                // passes "1" to the same presenter method.
                presenter.submitData(orderId, refundCause, "2", email, orderGids);
            }
        }
    }


    // Comma-separated order goods ids of all checked goods
    private String getCheckedGoodsIds() {
        StringBuffer orderGoodsIds = new StringBuffer();

        // Walks the roots, then their markets, then each market's goods, so the ids come out in
        // list order.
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
        // Each id is followed by a comma, so the last character is dropped. For checked ids 11 and
        // 12 the buffer "11,12," becomes "11,12". With nothing checked, the empty buffer gives "".
        if (TextUtils.isEmpty(orderGoodsIds))
            return "";
        else
            return orderGoodsIds.deleteCharAt(orderGoodsIds.length() - 1).toString();
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_refund_apply));
        // Without an order id nothing can be loaded, so the screen closes before it registers the
        // receiver or builds the list.
        if (TextUtils.isEmpty(orderId))
            finish();
        else {
            IntentFilter intentFilter = new IntentFilter();
            // This is the same action string that ReplacementApplyActivity registers, so one such
            // broadcast reaches whichever of the two screens is registered at the time.
            intentFilter.addAction("com.ml.milimall.fragment.ReplacementApplyActivity");
            registerReceiver(resultReceiver, intentFilter);
            receiverRegistered = true;

            listRv.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter must exist before getData is called, because successData calls
            // notifyDataSetChanged on it.
            refundAdapter = new RefundRootAdapter(goodsRoots);
            listRv.setAdapter(refundAdapter);
            presenter.getData(orderId, 1);

            String refundCauseString = getString(R.string.text_max_input);
            // The counter starts from the text_max_input template filled with 0, which matches the
            // empty reason field.
            refundCauseTv.setText(String.format(refundCauseString, 0));

             refundCauseEt.addTextChangedListener(new RefundCauseWatcher(this));

             refundRulesTv.setOnClickListener(new RefundRuleClickListener(this));
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 555 is forwarded whatever resultCode the child returned:
        // this screen reports 555 to its own caller and closes.
        if (requestCode == 555) {
            setResult(555);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag guard is needed because Android throws IllegalArgumentException when
        // unregistering a receiver that was never registered.
        if (resultReceiver != null && receiverRegistered) {
            unregisterReceiver(resultReceiver);
            receiverRegistered = false;
        }
    }


    @Override
    public void netWorkConnected() {

    }

    @Override
    public void successData(OrderDetailsData data) {
        // A null response, or an empty or null goods list, leaves the current list and adapter
        // unchanged.
        if (data != null) {
            if (data.getOrder_goods_list() != null && data.getOrder_goods_list().size() > 0) {
                // The list is cleared and refilled in place, so goodsRoots stays the same object
                // that was handed to the adapter.
                goodsRoots.clear();
                goodsRoots.addAll(data.getOrder_goods_list());
                refundAdapter.notifyDataSetChanged();
            }
        }
    }


    // Derives each market's and root's check state from the check state of its goods
    final void refreshCheckState() {
        // With no roots there is nothing to derive, and the adapter is not refreshed.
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
                // A market is checked only if every one of its goods is checked. A market with no
                // goods counts as checked, because the flag starts as true.
                for (int kk = 0; kk < orderGoodsLists.size(); kk++) {//lists
                    if (!orderGoodsLists.get(kk).isCheck())
                        marketCheck = false;
                }
                orderGoodsMarket.setCheck(marketCheck);
                // A root is checked only if all its markets are. For markets A (checked, checked)
                // and B (checked, unchecked), A becomes true and B false, so the root becomes
                // false.
                if (!orderGoodsMarket.isCheck())
                    rootCheck = false;
                orderGoodsMarkets.set(i, orderGoodsMarket);
            }
            goodsRoot.setCheck(rootCheck);
            goodsRoots.set(ii, goodsRoot);
        }
        // Redraws the list once, after every flag has been updated.
        refundAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // initDataAsync relies on the views and the orderId that are set up here.
        setContentView(R.layout.activity_refund_apply);
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }
}
