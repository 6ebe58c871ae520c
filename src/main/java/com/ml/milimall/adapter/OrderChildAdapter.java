/*
 * Binds each order inside a group: its add time, amount, item count, estimated service time, a
 * horizontal strip of goods images and a collapsible list of goods lines. Click and touch handling
 * goes to separate listener classes that receive this adapter and the order. The adapter also
 * holds the presenter, the fragment and the enclosing SlideRecyclerView next to those listeners.
 * The order state string decides what the action button says and what a tap on it does.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.fragment.Fragment3;
import com.ml.milimall.presenter.OrderListPresenter;
import com.ml.milimall.view.SlideRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {
    SimpleDateFormat orderTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    SimpleDateFormat shortTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    OrderListPresenter listener;
    Fragment3 fragment;
    /**
     * The enclosing list that this adapter fills, passed in by OrderAdapter.
     */
    SlideRecyclerView slideView;

    public OrderChildAdapter(List<OrderData> data, OrderListPresenter listener, Fragment3 fragment, SlideRecyclerView slideView) {
        super(R.layout.item_order_child_layout, data);
        this.listener = listener;
        this.fragment = fragment;
        this.slideView = slideView;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        TextView timeTv = helper.getView(R.id.item_order_time);
        TextView payment = helper.getView(R.id.item_order_payment);
        LinearLayout body = helper.getView(R.id.item_body);
        TextView delete = helper.getView(R.id.tv_delete);
        // Listeners are set again on every bind, replacing any that a recycled row carried from an
        // earlier order.
        body.setOnClickListener(new OrderDetailClickListener(this, item));
        // The delete view gets both a touch listener and a click listener, each built fresh for
        // this order.
        delete.setOnTouchListener(new OrderDeleteTouchListener(this, item));
        delete.setOnClickListener(new OrderDeleteLogListener(this));
        TextView marketTv = helper.getView(R.id.item_order_market_name);
        TextView productDetailsTv = helper.getView(R.id.item_order_product_details);
        TextView productTotalTv = helper.getView(R.id.item_order_product_total);
        RecyclerView list = helper.getView(R.id.item_list_rv);
        TextView estimatedTimeTv = helper.getView(R.id.item_order_delivery_time);
        TextView totalMoneyTv = helper.getView(R.id.item_order_total_money);
        marketTv.setText(item.getClass_name_text());
        // SimpleDateFormat.format accepts a Date or a Number such as epoch milliseconds, so
        // getAdd_time must return one of those or the call throws IllegalArgumentException.
        timeTv.setText(orderTimeFormat.format(item.getAdd_time()));
        String productDetails = mContext.getString(R.string.text_order_product_details);
        // showList sets the expand sign placed into the string resource's format placeholder. When
        // open, the row shows "-" in red with the goods list visible; when closed, it shows "+" in
        // dark text with the list hidden.
        if (item.isShowList()) {
            productDetailsTv.setText(String.format(productDetails, "-"));
            productDetailsTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            list.setVisibility(View.VISIBLE);
        } else {
            productDetailsTv.setText(String.format(productDetails, "+"));
            productDetailsTv.setTextColor(mContext.getResources().getColor(R.color.cl_333));
            list.setVisibility(View.GONE);
        }
        productTotalTv.setText(String.format(mContext.getString(R.string.text_order_product_count), item.getOrder_goods_count()));
        // The amount is appended exactly as the model holds it after "$ ", with no rounding.
        totalMoneyTv.setText("$ " + item.getOrder_amount());
        estimatedTimeTv.setText(String.format(mContext.getString(R.string.text_estimated_service_time), item.getShipping_time()));
        productDetailsTv.setOnClickListener(new OrderChildExpandListener(this, item, helper));
        String type = item.getOrder_state();
        // Both inner lists get new layout managers and adapters on every bind and read the same
        // goods list. The image strip scrolls horizontally and the details list vertically.
        RecyclerView goodsList = helper.getView(R.id.list_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsList.setLayoutManager(manager);
        goodsList.setAdapter(new ItemImgAdapter(item.getGoods_list()));
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new OrderDetailsAdapter(item.getGoods_list()));
        // State "20" shows the pay button with a shipping fee handler, "30" shows a
        // to-be-delivered label, and "40" shows confirm receipt. Other states show the time with
        // no payment button.
        if ("20".equals(type)) {
            timeTv.setVisibility(View.GONE);
            payment.setVisibility(View.VISIBLE);
            payment.setText(mContext.getString(R.string.text_payment));
            payment.setOnClickListener(new ShippingFeeClickListener(this, item, helper, estimatedTimeTv));
        } else if ("30".equals(type)) {
            timeTv.setVisibility(View.GONE);
            payment.setVisibility(View.VISIBLE);
            payment.setText(mContext.getString(R.string.text_to_be_delivered));
            // Clearing the click listener stops a recycled row from keeping the pay or receipt
            // handler of an earlier order.
            payment.setOnClickListener(null);
        } else if ("40".equals(type)) {
            timeTv.setVisibility(View.GONE);
            payment.setVisibility(View.VISIBLE);
            payment.setText(mContext.getString(R.string.text_confirm_receipt));
            payment.setOnClickListener(new ReceiptClickListener(this, item));
        } else {
            timeTv.setVisibility(View.VISIBLE);
            payment.setVisibility(View.GONE);
            payment.setOnClickListener(null);
        }
    }
}
