/*
 * Click handler for a cart row's minus button: it reads the current count from the row's text
 * field and, unless that is 1 or less, broadcasts one less together with the goods item's cart id.
 * Neither the goods object nor the field is changed here; the new value leaves only through the
 * broadcast.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

/**
 * 减号点击事件
 */
class GoodsMinusClickListener implements View.OnClickListener {
    final ShoppingCarGoods goods;
    final EditText countView;
    final ShoppingCarGoodsAdapter adapter;

    GoodsMinusClickListener(ShoppingCarGoodsAdapter adapter, EditText countView, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.countView = countView;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        int count =
                Integer.parseInt(countView.getText().toString());
        // A count of 1 or less stops here with a toast; otherwise the decreased value is broadcast
        // as a string, e.g. 3 sends "2".
        if (count <= 1) {
            AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
            return;
        }
        // Same action string the check listener sends.
        Intent intent1 = new Intent("com.ml.milimall.fragment.Fragment2");
        intent1.putExtra("count", String.valueOf(count - 1));
        intent1.putExtra("cart_id", goods.getCart_id());
        adapter.mContext.sendBroadcast(intent1);
    }
}
