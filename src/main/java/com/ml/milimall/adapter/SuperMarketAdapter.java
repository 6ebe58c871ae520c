/*
 * Binds supermarket product cards from string maps keyed by field name. Stock decides whether the
 * cart icon and sales count show, or the sold-out and notify views. Each card also gets the image,
 * name, price, a struck-through market price when it is positive, and a read-only rating. The cart
 * icon and notify view get listener objects built from this adapter and the holder. clickListener,
 * set through setClickCarItem, is the callback those package classes can reach.
 */
package com.ml.milimall.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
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

public class SuperMarketAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {


    public SuperMarketAdapter(List<Map<String, String>> data) {
        super(R.layout.item_supermarket_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView imgIv = helper.getView(R.id.item_frag1_img);
        ImageView carIv = helper.getView(R.id.item_car_iv);
        TextView yPriceTv = helper.getView(R.id.item_frag1_y_price);
        TextView nameTv = helper.getView(R.id.item_frag1_name);
        TextView priceTv = helper.getView(R.id.item_frag1_price);
        CBRatingBar cbRatingBar = helper.getView(R.id.item_frag1_bar);
        TextView tvSoldOut = helper.getView(R.id.item_sold_out);
        TextView tvNotify = helper.getView(R.id.item_notify);
        TextView salesVolumeTv = helper.getView(R.id.item_sales_volume);

        // goods_stock must be integer text. A value of 0 or less counts as sold out, so the cart
        // icon and sales count are hidden.
        int goodsStock = Integer.parseInt(item.get("goods_stock"));
        if (goodsStock > 0) {
            tvSoldOut.setVisibility(View.GONE);
            tvNotify.setVisibility(View.GONE);
            carIv.setVisibility(View.VISIBLE);
            salesVolumeTv.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.VISIBLE);
            tvNotify.setVisibility(View.VISIBLE);
            salesVolumeTv.setVisibility(View.GONE);
            carIv.setVisibility(View.GONE);
        }

        GlideImageLoader2.LoadImag(mContext, item.get("goods_pic"), imgIv);
        nameTv.setText(item.get("goods_name"));
        priceTv.setText("$" + item.get("goods_price"));
        // The market price shows only when it is non-empty and parses above zero. For example,
        // "12.5" shows as "$12.5", while "0" or an empty value hides the view. A value that is not
        // numeric makes parseDouble throw.
        if (!TextUtils.isEmpty(item.get("goods_market_price"))) {
            if (Double.parseDouble(item.get("goods_market_price")) > 0) {
                yPriceTv.setVisibility(View.VISIBLE);
                yPriceTv.setText("$" + item.get("goods_market_price"));
            } else {
                yPriceTv.setVisibility(View.GONE);
            }
        } else {
            yPriceTv.setVisibility(View.GONE);
        }
        // The stars cannot be touched, and the maximum is 5. goods_score must parse as a float.
        cbRatingBar.setCanTouch(false);
        cbRatingBar.setStarMaxProgress(5);
        cbRatingBar.setStarProgress(Float.parseFloat(item.get("goods_score")));

        salesVolumeTv.setText(String.format(mContext.getString(R.string.text_sales_volume), item.get("goods_sales")));
        // setFlags replaces the paint flags, which leaves strike-through and anti-aliasing as the
        // only ones set.
        yPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        carIv.setOnClickListener(new SuperMarketCarImgOneListener(this, helper));
        tvNotify.setOnClickListener(new SuperMarketCarImgTwoListener(this, helper));

    }

    /**
     * Package-visible so that listener classes in this package can read it. It stays null until
     * setClickCarItem is called.
     */
    ClickCarItemListener clickListener;

    public interface ClickCarItemListener {
        void clickCarImg(int position, int type);
    }

    public void setClickCarItem(ClickCarItemListener listener) {
        this.clickListener = listener;
    }
}
