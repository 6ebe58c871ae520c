/*
 * Fills a product card from a string map: image, name, current and market prices prefixed with
 * "$", a read-only star score and a sales count. The market price is drawn struck through.
 */
package com.ml.milimall.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

public class Frag1Adapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {


    public Frag1Adapter(List<Map<String, String>> data) {
        super(R.layout.item_frag1_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        ImageView iv_img = helper.getView(R.id.item_frag1_img);
        TextView tv_market_price = helper.getView(R.id.item_frag1_y_price);
        TextView tv_name = helper.getView(R.id.item_frag1_name);
        TextView tv_price = helper.getView(R.id.item_frag1_price);
        CBRatingBar bar = helper.getView(R.id.item_frag1_bar);
        TextView tv_number = helper.getView(R.id.item_sales_volume);

        GlideImageLoader2.LoadImag(mContext, item.get("goods_pic"), iv_img);
        tv_name.setText(item.get("goods_name"));
        tv_price.setText("$" + item.get("goods_price"));
        tv_market_price.setText("$" + item.get("goods_market_price"));
        // Touch is disabled so the stars only display goods_score, on a scale whose maximum is 5;
        // a score of 3.5 fills three and a half stars.
        bar.setCanTouch(false);
        bar.setStarMaxProgress(5);
        bar.setStarProgress(Float.parseFloat(item.get("goods_score")));
        tv_number.setText(String.format(mContext.getString(R.string.text_sales_volume), item.get("goods_sales")));

        // The market price is hidden when it is zero or negative, or when it does not parse as a
        // number.
        try {
            double market_price = Double.parseDouble(item.get("goods_market_price"));
            // Both branches set visibility so a reused row that hid the market price shows it
            // again for a positive value such as 12.5.
            if (market_price <= 0) {
                tv_market_price.setVisibility(View.GONE);
            } else {
                tv_market_price.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_market_price.setVisibility(View.GONE);
        }
        // Runs on every bind and replaces the view's paint flags with only strike-through and
        // anti-aliasing.
        tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

}
