/*
 * Sends the count typed into the cart quantity field once the keyboard's done action fires. The
 * text is trimmed, and the broadcast goes out only if something is left. It carries the text as
 * "count" and the item's cart id under the same action string that the cart's other count
 * listeners use. The text is not checked as a number here.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.entity.ShoppingCarGoods;

// 输入数量监听
class CountEditorActionListener2 implements TextView.OnEditorActionListener {
    final EditText text;
    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;

    CountEditorActionListener2(ShoppingCarGoodsAdapter adapter, EditText text, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.text = text;
        this.goods = goods;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String count = text.getText().toString().trim();
            if (!TextUtils.isEmpty(count)) {
                Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
                intent.putExtra("count", count);
                intent.putExtra("cart_id", goods.getCart_id());
                adapter.mContext.sendBroadcast(intent);
            }
        }
        // Every editor action is reported as handled, not just done.
        return true;
    }
}
