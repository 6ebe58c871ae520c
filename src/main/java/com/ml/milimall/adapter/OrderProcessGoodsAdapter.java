/*
 * Binds one goods line in the order preview: image, name, quantity, pay price, a struck-through
 * market price and a refund status label. The refund state code picks the label text. The old
 * price is hidden unless it parses as a positive number.
 */
package com.ml.milimall.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.OrderGoodsList;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class OrderProcessGoodsAdapter extends BaseQuickAdapter<OrderGoodsList, BaseViewHolder> {
    public OrderProcessGoodsAdapter(@Nullable List<OrderGoodsList> data) {
        super(R.layout.item_order_process_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsList item) {
        TextView originalPriceTv = helper.getView(R.id.item_original_price);
        ImageView imgIv = helper.getView(R.id.item_goods_img);
        TextView nameTv = helper.getView(R.id.item_goods_name);
        TextView priceTv = helper.getView(R.id.item_goods_price);
        TextView numTv = helper.getView(R.id.item_goods_name_num);
        TextView stateTv = helper.getView(R.id.item_goods_state);
        // Code 0 hides the label, and codes 1, 2 and 3 show the under review, approved and
        // rejected texts. Any other code leaves the label's visibility and text as the recycled
        // view had them.
        int tuikuan = item.getTuikuan_state();
        if (tuikuan == 0) {
            stateTv.setVisibility(View.GONE);
        } else if (1 == tuikuan) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText(mContext.getString(R.string.text_under_review));
        } else if (2 == tuikuan) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText(mContext.getString(R.string.text_apply_pass));
        } else if (3 == tuikuan) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText(mContext.getString(R.string.text_apply_rejection));
        }
        // Strike-through is added to the paint's existing flags, which are kept as they are.
        originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Passes the goods image path with this adapter's context to GlideImageLoader2 to load
        // into the row's image view.
        GlideImageLoader2.LoadImag(mContext, item.getOrder_goods_image(), imgIv);
        nameTv.setText(item.getOrder_goods_name());
        // Quantity shows as, for example, "X3". Both prices get a "$" prefix in front of the raw
        // model string.
        numTv.setText("X" + item.getOrder_goods_num());
        priceTv.setText("$" + item.getOrder_goods_pay_price());
        originalPriceTv.setText("$" + item.getOrder_goods_market_price());
        // A market price of zero or less hides the struck-through price; text that won't parse is
        // logged and also hides it.
        try {
            // For example, "12.50" keeps the old price visible, while "0" or "-1" hides it. A null
            // price makes parseDouble throw NullPointerException, which the broad catch also turns
            // into a hidden price.
            double price = Double.parseDouble(item.getOrder_goods_market_price());
            if (price <= 0) {
                originalPriceTv.setVisibility(View.GONE);
            } else {
                originalPriceTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            originalPriceTv.setVisibility(View.GONE);
        }
    }
}
