/*
 * Handles the plus button of a cart item. It compares the count typed in the EditText with the
 * goods' stock, then either broadcasts a request for one more or shows a stock-limit toast.
 * Neither the EditText nor the adapter data is changed here.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

class GoodsStockIncrementListener implements View.OnClickListener{

    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;
    final EditText input;

    GoodsStockIncrementListener(ShoppingCarGoodsAdapter adapter, ShoppingCarGoods goods, EditText input) {
        this.adapter = adapter;
        this.goods = goods;
        this.input = input;
    }

    @Override
    public void onClick(View v) {

        int stock_lt = Integer.parseInt(goods.getGoods_stock());
        int count = Integer.parseInt(input.getText().toString());
        // With stock 5 and an input of 4, the broadcast carries "5". An input of 5 shows the toast
        // instead, so the requested count never exceeds the stock.
        if (count < stock_lt){
            // The receiver must be registered for this exact action string; the new count and
            // cart_id travel as string extras.
            Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
            intent.putExtra("count",String.valueOf(count+1));
            intent.putExtra("cart_id",goods.getCart_id());
            adapter.mContext.sendBroadcast(intent);
        }else {
            AppUtils.showMToast(adapter.mContext,
                    String.format(adapter.mContext.getString(R.string.text_goods_stock_count),stock_lt));
        }

    }
}
