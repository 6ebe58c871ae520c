/*
 * Shows each ordered goods line from a string map as its name and a label of count times price.
 */
package com.ml.milimall.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

public class OrderDetailsAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public OrderDetailsAdapter(@Nullable List<Map<String, String>> data) {
        super(R.layout.item_order_goods_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView countTv = helper.getView(R.id.item_count_tv);
        TextView nameTv = helper.getView(R.id.item_name_tv);
        // The values are joined as strings. A num of "2" and a price of "3.50" show "2X3.50", and
        // a missing key shows as the text "null".
        countTv.setText(item.get("order_goods_num") + "X" + item.get("order_goods_pay_price"));
        nameTv.setText(item.get("order_goods_name"));
    }
}
