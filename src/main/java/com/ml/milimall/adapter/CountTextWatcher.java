/*
 * Keeps the cart quantity field between 1 and the item's stock while the user types, showing a
 * toast whenever it corrects the value. It only rewrites the field and broadcasts nothing; the
 * count is sent by the other listeners.
 */
package com.ml.milimall.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

// 输入数量监听
class CountTextWatcher implements TextWatcher {

    final ShoppingCarGoodsAdapter adapter;
    final EditText text;
    final ShoppingCarGoods goods;

    CountTextWatcher(ShoppingCarGoodsAdapter adapter, EditText text, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.text = text;
        this.goods = goods;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Calling setText inside this method runs it again with the new text. Each corrected value
     * passes the checks on that second run, so the loop stops.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
            text.setText( "1" );
        } else {
            // Both the field text and goods_stock must be integer text, or parseInt throws. For
            // example, with stock "5", typing "8" shows the stock toast and sets "5". Typing "0"
            // resets the field to "1".
            int n = Integer.parseInt(s.toString());
            int n1 = Integer.parseInt(goods.getGoods_stock());
            // The n > 1 test keeps a count of 1 even when stock is 0 or lower, so "1" is never
            // replaced by the stock value.
            if (n > n1 && n > 1) {
                // 超过库存数需提示
                AppUtils.showMToast(adapter.mContext, String.format(adapter.mContext.getString(R.string.text_goods_stock_count), n1));
                text.setText( goods.getGoods_stock() );
            } else if (n < 1) {
                // 购买数量小于1需提示
                AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
                text.setText( "1" );
            }
        }


    }
}
