/*
 * Reacts when a spec tag is chosen in GoodsSpecDialog2. It reveals the selected-title and stock
 * views, caps the quantity at the spec's stock with a toast, and shows the spec price with two
 * decimals. It then stores the spec as the tag of the quantity view.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.GoodsTagAdapter;
import com.ml.milimall.entity.GoodsSpecList;

//选择规格item监听器
class GoodsTagSelectListener implements GoodsTagAdapter.SelectItemListener {
    final TextView titleView;
    final TextView stockView;
    final TextView countInputView;
    final TextView priceView;
    final GoodsSpecDialog2 owner;
    GoodsTagSelectListener(GoodsSpecDialog2 owner, TextView titleView, TextView stockView, TextView countInputView, TextView priceView) {
        this.owner = owner;
        this.titleView = titleView;
        this.stockView = stockView;
        this.countInputView = countInputView;
        this.priceView = priceView;
    }

    @Override
    public void onSelectItem(GoodsSpecList type) {
        titleView.setVisibility(View.VISIBLE);
        stockView.setVisibility(View.VISIBLE);

        int stock = type.getStock();
        int selCount = Integer.parseInt(countInputView.getText().toString());
        // The quantity text must parse as an int. For example, 7 with stock 4 becomes 4 after a
        // toast, while 2 is left unchanged.
        if (selCount>stock){
            owner.presenter.view.toast(String.format(owner.activity.getString(R.string.text_goods_spce_count),stock));
            countInputView.setText(stock+"");
        }
        priceView.setText(String.format("$%.2f", type.getPrice()));

        // Each selection overwrites the tag, so it holds the last spec chosen.
        countInputView.setTag(type);
        String selectedStr = owner.activity.getString(R.string.text_selected) + type.getTitle();
        String leftStr = owner.activity.getString(R.string.text_only_left_count);
        stockView.setText(String.format(leftStr, type.getStock()));
        titleView.setText(selectedStr);
    }
}
