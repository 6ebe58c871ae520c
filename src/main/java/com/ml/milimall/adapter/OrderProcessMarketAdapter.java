/*
 * Binds the middle level of the order preview: one market per row with an icon, title, subtotal,
 * expand arrow and a nested goods list drawn by OrderProcessGoodsAdapter. The open state is read
 * from the model item, and header clicks go to OrderMarketExpandListener with the item and holder.
 */
package com.ml.milimall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.OrderGoodsMarket;

import java.util.List;

public class OrderProcessMarketAdapter extends BaseQuickAdapter<OrderGoodsMarket, BaseViewHolder> {
    public OrderProcessMarketAdapter(@Nullable List<OrderGoodsMarket> data) {
        super(R.layout.item_order_process_market_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsMarket item) {
        TextView title = helper.getView(R.id.item_market_title);
        TextView money = helper.getView(R.id.item_market_money);
        ImageView arrow = helper.getView(R.id.item_arrow);
        RecyclerView child = helper.getView(R.id.list_rv);
        LinearLayout type = helper.getView(R.id.item_market_ll);
        ImageView icon = helper.getView(R.id.item_market_iv);
        String marketTitle = item.getTitle();
        // The icon is chosen by comparing the title with five localised names. A title that
        // matches none leaves the ImageView showing whatever image it had, which on a recycled row
        // is the previous market's icon.
        if (marketTitle.equals(mContext.getResources().getString(R.string.text_asian_supermarket))) {
            icon.setImageResource(R.mipmap.ic_new_listing);
        } else if (marketTitle.equals(mContext.getResources().getString(R.string.text_usa_supermarket))) {
            icon.setImageResource(R.mipmap.ic_snack);
        } else if (marketTitle.equals(mContext.getResources().getString(R.string.text_vip_supermarket))) {
            icon.setImageResource(R.mipmap.ic_summer_drink);
        } else if (marketTitle.equals(mContext.getResources().getString(R.string.text_self_operated))) {
            icon.setImageResource(R.mipmap.ic_daily);
        } else if (marketTitle.equals(mContext.getResources().getString(R.string.text_late_night_snack))) {
            icon.setImageResource(R.mipmap.ic_learning);
        }
        // A new layout manager and goods adapter are created on every bind, so the nested list
        // always shows this market's goods.
        child.setLayoutManager(new LinearLayoutManager(mContext));
        child.setAdapter(new OrderProcessGoodsAdapter(item.getGoods_list()));
        // Both branches set the visibility and the arrow rotation, 0 degrees when open and -90
        // when closed, so recycling never leaves a mixed state.
        if (item.isOpen()) {
            child.setVisibility(View.VISIBLE);
            arrow.setRotation(0.0F);
        } else {
            child.setVisibility(View.GONE);
            arrow.setRotation(-90.0F);
        }
        title.setText(item.getTitle());
        // The subtotal is shown exactly as the model holds it after "$ ".
        money.setText("$ " + item.getSub_total_money());
        type.setOnClickListener(new OrderMarketExpandListener(this, item, helper));
    }
}
