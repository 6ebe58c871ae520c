/*
 * Applies cart screen updates on the thread that owns this Handler, and msg.what chooses the
 * update. One update refreshes the adapter while setting the select-all check box. Others show or
 * hide the footer, or swap between the empty and list layouts depending on the owner's cartList.
 * Another writes the count and price strings carried in msg.obj. The views are passed in once
 * through the constructor, and the only owner state read when a message arrives is cartList and
 * activity.
 */
package com.ml.milimall.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.ShoppingCarAdapter;

import java.util.Map;

//处理购物车handler
class CartHandler extends Handler {
    final ShoppingCarAdapter adapter;
    final CheckBox checkBox;
    final TextView footerView;
    final LinearLayout emptyLayout;
    final LinearLayout listLayout;
    final TextView totalCountView;
    final TextView selectedCountView;
    final TextView priceView;
    final TextView totalView;
    /**
     * The owner is read when each message arrives, not when the handler is built, so case 5 sees
     * whatever cartList the owner holds at that moment.
     */
    final CartDialog owner;
    CartHandler(CartDialog owner, ShoppingCarAdapter adapter, CheckBox checkBox, TextView footerView, LinearLayout emptyLayout, LinearLayout listLayout, TextView totalCountView, TextView selectedCountView, TextView priceView, TextView totalView) {
        this.owner = owner;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.footerView = footerView;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.totalCountView = totalCountView;
        this.selectedCountView = selectedCountView;
        this.priceView = priceView;
        this.totalView = totalView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Refreshes the list before clearing the check box, while case 3 sets the check box
            // and then refreshes.
            case 1:
                adapter.notifyDataSetChanged();
                checkBox.setChecked(false);
                break;
            case 2:
                footerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                checkBox.setChecked(true);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                footerView.setVisibility(View.GONE);
                break;
            // A null list and an empty list take the same branch. The empty branch resets the
            // total line to a zero count and the price to $0.00. The non-empty branch leaves those
            // texts as they were, for a what=10 message to fill.
            case 5:
                if (owner.cartList == null || owner.cartList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);

                    String totalProductStr = owner.activity.getString(R.string.text_total_product);
                    totalCountView.setText(String.format(totalProductStr, 0));
                    selectedCountView.setVisibility(View.GONE);
                    priceView.setText("$0.00");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    selectedCountView.setVisibility(View.VISIBLE);
                }
                break;
            // msg.obj must be a Map with the keys count, price and total, and the cast is
            // unchecked. The price entry goes to priceView and the total entry goes to totalView.
            // count is parsed as an int, so "3" formats the total line with 3, while a missing or
            // non-numeric count throws.
            case 10:
                Map<String, String> map = (Map<String, String>) msg.obj;
                String count = map.get("count");
                String total = map.get("price");
                String totalAmount = map.get("total");
                selectedCountView.setText(count);
                String totalProductStr = owner.activity.getString(R.string.text_total_product);
                totalCountView.setText(String.format(totalProductStr, Integer.parseInt(count)));
                priceView.setText(total);
                totalView.setText(totalAmount);
                break;
            // Any other what value, including 6 through 9, only refreshes the adapter.
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
