package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.AppUtils;

// 减少数量监听
class DecreaseCountClickListener implements View.OnClickListener {

    final EditText text;
    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;

    DecreaseCountClickListener(ShoppingCarGoodsAdapter adapter, EditText text, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.text = text;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // Empty text throws. Decrementing stops at 1 or less, e.g. 3 sends "2". The field is not
        // changed here; the new count is broadcast with the cart id.
        int nowCount = Integer.parseInt(text.getText().toString());
        if (nowCount <= 1) {
            AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_buy_not_less_than_1));
        } else {
            Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
            intent.putExtra("count", nowCount - 1 + "");
            intent.putExtra("cart_id", goods.getCart_id());
            adapter.mContext.sendBroadcast(intent);
        }
    }
}
