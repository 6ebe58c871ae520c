package com.ml.milimall.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

/**
 * Keeps a cart quantity field within the goods' stock. After each edit, the text is checked, a
 * toast states the limit, and the field is reset to 1 or to the stock. The adapter is held for its
 * context, which supplies the toasts and the string resources.
 */
class StockTextWatcher implements TextWatcher {
    final ShoppingCarGoodsAdapter adapter;
    final EditText editText;
    final ShoppingCarGoods goods;

    StockTextWatcher(ShoppingCarGoodsAdapter adapter, EditText editText, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.editText = editText;
        this.goods = goods;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText fires this watcher again; passes stop once the value is in range, or is 0
        // when the stock is 0.
        if (s.length() == 0) {
            AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
            editText.setText("1");
        } else {
            // With a stock of "5", typing 8 resets the field to "5", typing 0 resets it to "1",
            // and typing 3 is left alone.
            int count = Integer.parseInt(s.toString());
            // Stock is parsed from the goods' string on every change, so the check uses the
            // model's value at the time of the edit.
            int stock = Integer.parseInt(goods.getGoods_stock());
            if (count > stock) {
                AppUtils.showMToast(adapter.mContext, String.format(adapter.mContext.getString(R.string.text_goods_stock_count), stock));
                editText.setText(goods.getGoods_stock());
            } else if (count < 1 && stock >= 1) {
                AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
                editText.setText("1");
            }
        }
    }
}
