/*
 * Handler for the cart dialog that applies UI updates sent as numbered messages. Codes 1 and 3
 * refresh the list and then clear or set the check box, and codes 2 and 4 show or hide the count
 * view. Code 5 switches between the empty and content layouts based on the dialog's goods list.
 * Code 10 writes count, price and total from a map. Any other code only refreshes the list.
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

/**
 * A Handler made with the default constructor runs on the looper of the thread that creates it, so
 * views are touched only from that thread.
 */
class ShoppingCarHandler extends Handler {
    final SuperMarketCarDialog presenter;
    final ShoppingCarAdapter adapter;
    final CheckBox checkBox;
    final TextView countTv;
    final LinearLayout emptyLayout;
    final LinearLayout contentLayout;
    final TextView totalCountTv;
    final TextView countValueTv;
    final TextView priceTv;
    final TextView totalTv;

    ShoppingCarHandler(SuperMarketCarDialog presenter, ShoppingCarAdapter adapter, CheckBox checkBox, TextView countTv, LinearLayout emptyLayout, LinearLayout contentLayout, TextView totalCountTv, TextView countValueTv, TextView priceTv, TextView totalTv) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.countTv = countTv;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.totalCountTv = totalCountTv;
        this.countValueTv = countValueTv;
        this.priceTv = priceTv;
        this.totalTv = totalTv;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            adapter.notifyDataSetChanged();
            checkBox.setChecked(false);
        } else if (msg.what == 2) {
            countTv.setVisibility(View.VISIBLE);
        } else if (msg.what == 3) {
            checkBox.setChecked(true);
            adapter.notifyDataSetChanged();
        } else if (msg.what == 4) {
            countTv.setVisibility(View.GONE);
        } else if (msg.what == 5) {
            // A null or empty goods list shows the empty layout and resets the totals: the
            // product-count template is filled with 0, the count value is hidden and the price
            // becomes "$0.00".
            if (presenter.goods == null || presenter.goods.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                String descTp = presenter.activity.getString(R.string.text_total_product);
                totalCountTv.setText(String.format(descTp, 0));
                countValueTv.setVisibility(View.GONE);
                priceTv.setText("$0.00");
            } else {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else if (msg.what == 10) {
            // msg.obj must be a map holding count, price and total strings. count must parse as an
            // int; for example, "3" fills the total-product template with 3. price and total are
            // shown as given.
            Map<String, String> map = (Map<String, String>) msg.obj;
            String count = map.get("count");
            String price = map.get("price");
            String total = map.get("total");
            countValueTv.setText(count);
            String descTp = presenter.activity.getString(R.string.text_total_product);
            totalCountTv.setText(String.format(descTp, Integer.parseInt(count)));
            priceTv.setText(price);
            totalTv.setText(total);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
