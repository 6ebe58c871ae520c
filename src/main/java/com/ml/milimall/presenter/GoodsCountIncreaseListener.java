/*
 * Acts as the plus button of the goods spec dialog, raising the quantity in the count view by one
 * while it stays below stock. When the goods has no specs, the limit comes from the goods info
 * map. Otherwise it comes from the selected spec, stored as the count view's tag.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

class GoodsCountIncreaseListener implements View.OnClickListener {
    final GoodsSpecDialog3 owner;
    final TextView countView;
    final Map goodsInfo;

    GoodsCountIncreaseListener(GoodsSpecDialog3 owner, TextView countView, Map goodsInfo) {
        this.owner = owner;
        this.countView = countView;
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void onClick(View v) {
        if (owner.goodsSpec.getGoods_spec_arr() == null || owner.goodsSpec.getGoods_spec_arr().size() <= 0) {
            // Stock arrives as a string under goods_stock. With stock 5 and count 4, the count
            // becomes 5, and the next tap shows the limit toast instead. A non-numeric value
            // throws NumberFormatException.
            int stock = Integer.parseInt((String) goodsInfo.get("goods_stock"));
            int count = Integer.parseInt(countView.getText().toString());
            if (count < stock) {
                countView.setText(String.valueOf(count + 1));
            } else {
                owner.owner.view.toast(String.format(owner.activity.getString(R.string.text_goods_stock_count), stock));
            }
        } else {
            GoodsSpecList goodsSpecList = (GoodsSpecList) countView.getTag();
            // When specs exist but none is selected, the tag is null, so the user is asked to pick
            // a spec before the count can change.
            if (goodsSpecList == null) {
                owner.owner.view.toast(owner.activity.getString(R.string.text_ple_choose_spec));
            } else {
                int stock = goodsSpecList.getStock();
                int count = Integer.parseInt(countView.getText().toString());
                if (count < stock) {
                    countView.setText(String.valueOf(count + 1));
                } else {
                    owner.owner.view.toast(String.format(owner.activity.getString(R.string.text_goods_spce_count), stock));
                }
            }
        }
    }
}
