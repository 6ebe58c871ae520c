/*
 * Handles the Done key on a cart quantity field. The trimmed text is sent as a broadcast, together
 * with the item's cart id, through the context of the owning ShoppingCarGoodsAdapter, so any
 * receiver registered for that action can apply the new count.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.entity.ShoppingCarGoods;

class CountEditorActionListener implements TextView.OnEditorActionListener {
    final ShoppingCarGoodsAdapter adapter;
    final EditText editText;
    final ShoppingCarGoods goods;

    CountEditorActionListener(ShoppingCarGoodsAdapter adapter, EditText editText, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.editText = editText;
        this.goods = goods;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action sends the broadcast; other actions do nothing here but still reach
        // the return below.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String value = editText.getText().toString().trim();
            // Blank or all-space input sends nothing and leaves the field's text as typed.
            if (!TextUtils.isEmpty(value)) {
                Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
                intent.putExtra("count", value);
                intent.putExtra("cart_id", goods.getCart_id());
                adapter.mContext.sendBroadcast(intent);
            }
        }
        // Returning true for every action marks it as handled, so the framework skips its default
        // handling of the action.
        return true;
    }
}
