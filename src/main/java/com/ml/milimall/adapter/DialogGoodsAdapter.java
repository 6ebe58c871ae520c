/*
 * Binds cart-item maps to dialog rows with image, name, a "$"-prefixed price and an "X"-prefixed
 * quantity. A struck-through market price is shown only when it parses to a positive number.
 */
package com.ml.milimall.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

public class DialogGoodsAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public DialogGoodsAdapter(List<Map<String, String>> data) {
        super(R.layout.item_dl_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        ImageView img = helper.getView(R.id.item_frag1_img);
        TextView ot_price = helper.getView(R.id.item_frag1_y_price);
        TextView price = helper.getView(R.id.item_frag1_price);
        TextView goods_name = helper.getView(R.id.item_name);
        TextView goods_num = helper.getView(R.id.item_num);

        GlideImageLoader2.LoadImag(mContext, item.get("goods_pic"), img);
        goods_name.setText(item.get("goods_name"));
        price.setText("$" + item.get("cart_goods_price"));
        goods_num.setText("X" + item.get("goods_num"));

        // A missing or non-numeric market price is logged and also hides the old-price view.
        try {
            // For example, "12.50" shows the old price, while "0" or "-1" hides it.
            if (Double.parseDouble(item.get("goods_market_price")) <= 0) {
                ot_price.setVisibility(View.GONE);
            } else
                ot_price.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            ot_price.setVisibility(View.GONE);
        }

        // setFlags replaces all paint flags with strike-through plus anti-aliasing, and it runs on
        // every bind whether the view is shown or hidden.
        ot_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
