/*
 * Renders exchange and refund records, each a string map, into rows. A row shows the goods image,
 * name, order number, a type label chosen by refund_type, quantity, submission time and reason.
 * Most texts are made by filling a localized format string with the matching map value.
 */
package com.ml.milimall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * 换货/退款
 * */

public class ExchangeRefundAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    /**
     * Formats submission times as year-month-day hour:minute, using the device's default time zone
     * and locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int type;

    public ExchangeRefundAdapter(List<Map<String,String>> data, int type) {
        super(R.layout.item_exchange_refund_layout,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        ImageView iv_item = helper.getView(R.id.item_img_iv);
        GlideImageLoader2.LoadImag(mContext, item.get("goods_image"), iv_item);

        helper.setText(R.id.item_title_tv,item.get("goods_name"));
        helper.setText(R.id.item_order_sn,
                String.format(mContext.getString(R.string.text_order_num),item.get("order_sn")));
        // Only refund_type "1" shows the exchange label. Any other value, or a missing key, shows
        // the refund label.
        helper.setText(R.id.item_type,
                "1".equals(item.get("refund_type")) ? mContext.getString(R.string.text_exchange) : mContext.getString(R.string.text_refund));
        helper.setText(R.id.item_count_tv,
                String.format(mContext.getString(R.string.text_count),item.get("goods_num")));
        // add_time is in seconds, so multiplying by 1000 gives the milliseconds the formatter
        // expects; for example 1600000000 becomes 1600000000000.
        long add_time = Long.parseLong(item.get("add_time")) * 1000;
        helper.setText(R.id.item_time_tv,dateFormat.format(add_time));
        helper.setText(R.id.item_case_tv,
                String.format(mContext.getString(R.string.text_cause),item.get("reason_info")));
    }

}
