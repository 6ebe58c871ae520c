/*
 * Middle level of the refund selection tree: each OrderGoodsMarket row shows a title, a subtotal,
 * an expand arrow and a checkbox, and nests a RefundGoodsAdapter over that market's goods. The
 * open and check flags live on the data items and convert only reads them, so a row changes on
 * screen only after its flag is changed and the row is bound again. setMarketChecked pushes one
 * value from a market down to all its goods.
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
import com.ml.milimall.entity.OrderGoodsList;
import com.ml.milimall.entity.OrderGoodsMarket;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<OrderGoodsMarket, BaseViewHolder> {

    public RefundAdapter(List<OrderGoodsMarket> data) {
        super(R.layout.item_refund_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsMarket item) {

        LinearLayout itemMarketLl = helper.getView(R.id.item_market_ll);
        // 展开按钮
        ImageView marketOpen = helper.getView(R.id.item_market_open);
        // 选中checkbox
        CheckBox marketCheck = helper.getView(R.id.item_market_check);
        // 超市名称
        TextView itemMarketTitle = helper.getView(R.id.item_market_title);
        // 总计
        TextView itemMarketMoney = helper.getView(R.id.item_market_money);
        // 商品recyclerview
        RecyclerView carProductRv = helper.getView(R.id.car_product_rv);

        itemMarketTitle.setText(item.getTitle());

        // The subtotal is shown as stored behind a dollar sign and a space, e.g. a value of 12.50
        // shows as "$ 12.50".
        itemMarketMoney.setText("$ " + item.getSub_total_money());

        if (item.isOpen()) {
            carProductRv.setVisibility(View.VISIBLE);
            marketOpen.setRotation(0);
        } else {
            carProductRv.setVisibility(View.GONE);
            marketOpen.setRotation(-90);
        }

        if (item.isCheck()) {
            marketCheck.setChecked(true);
        } else {
            marketCheck.setChecked(false);
        }

        // 点击展开按钮事件

        marketOpen.setOnClickListener(new RefundMarketToggleListener(this, item, helper));
        // 点击超市选中按钮事件
        itemMarketLl.setOnClickListener(new RefundMarketCheckListener(this, item, helper));


        // A fresh layout manager and adapter on every bind keep a recycled row from showing the
        // previous market's goods.
        carProductRv.setLayoutManager(new LinearLayoutManager(mContext));

        RefundGoodsAdapter adapter = new RefundGoodsAdapter(item.getGoods_list());
        carProductRv.setAdapter(adapter);

    }

    /**
     * 从超市设置商品check
     */
    final void setMarketChecked(OrderGoodsMarket itemgood, int marketIndex, boolean checked) {
        // 设置item是否选中用于显示样式
        itemgood.setCheck(checked);
        // Sets the market flag and each goods flag to the same value, e.g. unchecking a market
        // with 3 goods clears 4 flags. Items are changed in place, marketIndex must be a valid
        // index into this adapter's data, and nothing here calls a notify method.
        List<OrderGoodsList> goodslist = itemgood.getGoods_list();
        mData.set(marketIndex, itemgood);
        // 遍历超市 并且设置商品是否选中
        for (int j = 0; j < goodslist.size(); j++) {
            OrderGoodsList gooddata = goodslist.get(j);
            // 设置商品选中状态
            gooddata.setCheck(checked);
            goodslist.set(j, gooddata);
        }

    }

}
