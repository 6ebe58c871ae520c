/*
 * Binds past orders to rows. A row holds the store name, an expandable product list, a horizontal
 * strip of goods images, totals, discount, expected delivery time and a status label. Each order's
 * goods list feeds both nested lists. The order's showList flag decides whether the details list
 * is visible. HistoryOrderToggleListener handles taps on the details text;
 * HistoryOrderEvaluateListener handles taps on the status label.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.OrderData;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 历史订单
 * */

public class HistoryOrderAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");


    public HistoryOrderAdapter(List<OrderData> data) {
        super(R.layout.item_history_order_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {

        TextView tv_payment = helper.getView(R.id.item_order_payment);
        TextView tv_market_name = helper.getView(R.id.item_order_market_name);
        TextView tv_details = helper.getView(R.id.item_order_product_details);
        TextView tv_total = helper.getView(R.id.item_order_product_total);
        RecyclerView rv_list = helper.getView(R.id.item_list_rv);
        TextView tv_discount = helper.getView(R.id.item_order_discount);
        TextView tv_discount_price = helper.getView(R.id.item_order_discount_money);
        TextView tv_order_total_money = helper.getView(R.id.item_order_total_money);
        TextView tv_comment = helper.getView(R.id.item_comment_tv);
        RecyclerView rv_list_img = helper.getView(R.id.list_rv);
        TextView tv_delivery_time = helper.getView(R.id.item_order_delivery_time);

        tv_market_name.setText(item.getClass_name_text());
        String details = mContext.getString(R.string.text_order_product_details);
        // Expanded orders show "-" in red with the list visible. Collapsed orders show "+" in the
        // darker color with the list gone. The sign fills the details format string's placeholder.
        if (item.isShowList()){
            tv_details.setText(String.format(details,"-"));
            tv_details.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            rv_list.setVisibility(View.VISIBLE);
        }else {
            tv_details.setText(String.format(details,"+"));
            tv_details.setTextColor(mContext.getResources().getColor(R.color.cl_333));
            rv_list.setVisibility(View.GONE);
        }
        tv_total.setText(String.format(mContext.getString(R.string.text_order_product_count), item.getOrder_goods_count()));
        tv_order_total_money.setText("$ "+item.getOrder_amount());
        // The discount appears as, for example, "(10%)" and its amount as "-$ 5". Both are built
        // straight from the order's strings, with no arithmetic.
        tv_discount.setText("(" + item.getDiscount_percentage() + "%)");
        tv_discount_price.setText("-$ "+item.getDiscount_price());
        tv_delivery_time.setText(String.format(mContext.getString(R.string.text_estimated_service_time),item.getShipping_time()));

        tv_details.setOnClickListener(new HistoryOrderToggleListener(this,item,helper));
        // New layout managers and adapters are built for both nested lists on every bind, because
        // a reused row may now show a different order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list_img.setLayoutManager(linearLayoutManager);
        rv_list_img.setAdapter(new ItemImgAdapter(item.getGoods_list()));
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(new OrderDetailsAdapter(item.getGoods_list()));

        // Order state "10" shows the cancelled label whatever the evaluation state. Otherwise,
        // evaluation state "1" shows the evaluate label and any other value shows completed.
        if ("10".equals(item.getOrder_state())){
            tv_payment.setText(mContext.getString(R.string.text_order_state_cancel));
        }else {
            if ("1".equals(item.getEvaluation_state())){
                tv_payment.setText(mContext.getString(R.string.text_evaluate));
            }else {
                tv_payment.setText(mContext.getString(R.string.text_text_order_state_completed));
            }
        }
        tv_payment.setOnClickListener(new HistoryOrderEvaluateListener(this,item));

    }

}
