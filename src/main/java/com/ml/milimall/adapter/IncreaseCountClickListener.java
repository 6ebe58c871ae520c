/*
 * Asks for a cart item's quantity to go up by one, but only while the value shown is below the
 * item's stock. It does not edit the field itself; the new count is broadcast together with the
 * cart id.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

// 增加数量监听
class IncreaseCountClickListener implements View.OnClickListener {
    final EditText text;
    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;

    IncreaseCountClickListener(ShoppingCarGoodsAdapter adapter, ShoppingCarGoods goods, EditText text) {
        this.adapter = adapter;
        this.goods = goods;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Both goods_stock and the field text must be integer text, or parseInt throws.
        int goodsStockNum = Integer.parseInt(goods.getGoods_stock()); // 商品库存
        int nowNum = Integer.parseInt(text.getText().toString()); // 当前数量
        // For example, with stock 5, a field showing "4" broadcasts "5". A field showing "5" shows
        // the stock toast with 5 instead.
        if (nowNum < goodsStockNum) {
            Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
            intent.putExtra("count", nowNum + 1 + "");
            intent.putExtra("cart_id", goods.getCart_id());
            adapter.mContext.sendBroadcast(intent);
        } else {
            AppUtils.showMToast(adapter.mContext, String.format(adapter.mContext.getString(R.string.text_goods_stock_count), goodsStockNum));
        }
    }
}
