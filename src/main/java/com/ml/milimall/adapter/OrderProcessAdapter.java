/*
 * Binds the top level of a three-level order preview. Each root row has a title with a market
 * icon, an expand arrow and a nested list of markets drawn by OrderProcessMarketAdapter, which in
 * turn nests OrderProcessGoodsAdapter. The open state lives on the model item, and header clicks
 * go to OrderGoodsExpandListener with the item and holder.
 */
package com.ml.milimall.adapter;

import android.graphics.drawable.Drawable;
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
import com.ml.milimall.entity.OrderGoodsRoot;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;

import java.util.List;

public class OrderProcessAdapter extends BaseQuickAdapter<OrderGoodsRoot, BaseViewHolder> {
    public OrderProcessAdapter(@Nullable List<OrderGoodsRoot> data) {
        super(R.layout.item_order_process_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsRoot item) {
        TextView title = helper.getView(R.id.item_root_name);
        ImageView arrow = helper.getView(R.id.item_arrow);
        RecyclerView child = helper.getView(R.id.list_rv);
        LinearLayout type = helper.getView(R.id.item_root_ll);
        // The nested market adapter is rebuilt from getSub_cart_list on every bind.
        child.setLayoutManager(new LinearLayoutManager(mContext));
        child.setAdapter(new OrderProcessMarketAdapter(item.getSub_cart_list()));
        // Both branches set both the visibility and the rotation: visible at 0 degrees when open,
        // gone at -90 when closed. This way a recycled row keeps neither value from its earlier
        // item.
        if (item.isOpen()) {
            child.setVisibility(View.VISIBLE);
            arrow.setRotation(0.0F);
        } else {
            child.setVisibility(View.GONE);
            arrow.setRotation(-90.0F);
        }
        title.setText(item.getTitle());
        Drawable drawable;
        // The left icon is picked by matching the title against four localised market names. Any
        // other title falls through to the last icon, so drawable is always assigned before use.
        if (item.getTitle().equals(mContext.getString(R.string.text_asian_supermarket))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_car_yz);
        } else if (item.getTitle().equals(mContext.getString(R.string.text_usa_supermarket))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_car_mg);
        } else if (item.getTitle().equals(mContext.getString(R.string.text_vip_supermarket))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_car_vip);
        } else if (item.getTitle().equals(mContext.getString(R.string.text_self_operated))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_car_zy);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_car_sy);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable, null, null, null);
        // dp2px converts 3 dp into pixels for the gap between the icon and the text.
        title.setCompoundDrawablePadding(CitySectionDecoration.dp2px(3));
        type.setOnClickListener(new OrderGoodsExpandListener(this, item, helper));
    }
}
