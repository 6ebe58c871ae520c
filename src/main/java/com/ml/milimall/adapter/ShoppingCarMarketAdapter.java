/*
 * Binds each market group of the shopping cart. Each row gets an image chosen by comparing the
 * title with five localized strings, plus the title, the "$ " subtotal, the expand state and the
 * check state. Each row also holds its own nested list of goods. The arrow, title and check area
 * get listeners built from the item and holder at bind time. setMarketCheck pushes one check value
 * down to a group and every goods entry in it.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;

import java.util.List;

public class ShoppingCarMarketAdapter extends BaseQuickAdapter<ShoppingCarMarket, BaseViewHolder> {

    /**
     * Read only to pass to each nested ShoppingCarGoodsAdapter.
     */
    private int mode;

    public ShoppingCarMarketAdapter(List<ShoppingCarMarket> data, int mode) {
        super(R.layout.item_shopping_car_market_layout, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarMarket item) {

        LinearLayout llRoot = helper.getView(R.id.item_market_ll);
        ImageView openIv = helper.getView(R.id.item_market_open);
        CheckBox checkBox = helper.getView(R.id.item_market_check);
        TextView titleTv = helper.getView(R.id.item_market_title);
        TextView moneyTv = helper.getView(R.id.item_market_money);
        RecyclerView carProductRv = helper.getView(R.id.car_product_rv);
        TextView tvFree = helper.getView(R.id.item_is_free);
        ImageView itemTu = helper.getView(R.id.item_img_iv);
        LinearLayout llCheckMarket = helper.getView(R.id.item_market_check_ll);

        // Prefixing "" turns a null title into "null", which matches none of the five strings. A
        // title with no match leaves whatever image the recycled view already shows.
        String title = "" + item.getTitle();
        if (title.equals(mContext.getResources().getString(R.string.text_asian_supermarket)))
            itemTu.setImageResource(R.mipmap.ic_new_listing);
        else if (title.equals(mContext.getResources().getString(R.string.text_usa_supermarket)))
            itemTu.setImageResource(R.mipmap.ic_snack);
        else if (title.equals(mContext.getResources().getString(R.string.text_vip_supermarket)))
            itemTu.setImageResource(R.mipmap.ic_summer_drink);
        else if (title.equals(mContext.getResources().getString(R.string.text_self_operated)))
            itemTu.setImageResource(R.mipmap.ic_daily);
        else if (title.equals(mContext.getResources().getString(R.string.text_late_night_snack)))
            itemTu.setImageResource(R.mipmap.ic_learning);


        titleTv.setText(item.getTitle());
        moneyTv.setText("$ " + item.getSub_total_money());
        // An open group shows its goods list with the arrow at 0 degrees. A closed one hides the
        // list and turns the arrow to -90.
        if (item.isOpen()) {
            carProductRv.setVisibility(View.VISIBLE);
            openIv.setRotation(0);
        } else {
            carProductRv.setVisibility(View.GONE);
            openIv.setRotation(-90);
        }

        if (item.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        openIv.setOnClickListener(new MarketOpenToggleListener(this, item, helper));
        titleTv.setOnClickListener(new ShoppingCarMarketOpenListener(this, item, helper));
        llCheckMarket.setOnClickListener(new ShoppingCarMarketCheckListener(this, item, helper));

        // Each bind creates a new layout manager and goods adapter over the item's own goods list.
        // Changes made to those goods appear at the next bind.
        carProductRv.setLayoutManager(new LinearLayoutManager(mContext));
        carProductRv.setAdapter(new ShoppingCarGoodsAdapter(item.getGoods_list(), mode));

    }

    /**
     * Sets the flag on the group and on every entry in its goods list, and writes the group back
     * at position. The goods list must not be null; an empty list updates only the group. Nothing
     * is redrawn here, so the caller has to notify the adapter.
     */
    final void setMarketCheck(ShoppingCarMarket marketShopingCar, int position, boolean isCheck) {
        marketShopingCar.setCheck(isCheck);
        List<ShoppingCarGoods> goodsList = marketShopingCar.getGoods_list();
        mData.set(position, marketShopingCar);
        for (int i = 0; i < goodsList.size(); i++) {
            ShoppingCarGoods goods = goodsList.get(i);
            goods.setCheck(isCheck);
            goodsList.set(i, goods);
        }
    }
}
