/*
 * Raises the quantity in the goods spec dialog by one, capped at the available stock. Goods
 * without specs take the stock from the goods_stock entry of the params map. Goods with specs take
 * it from the spec held in the count view's tag.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

/**
 * 加数量
 */
class CountIncreaseListener implements View.OnClickListener {
    final GoodsSpecDialog2 parent;
    final TextView countView;
    final Map params;

    CountIncreaseListener(GoodsSpecDialog2 parent, TextView countView, Map params) {
        this.parent = parent;
        this.countView = countView;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        // Example: goods_stock "5" with count 5 shows the stock toast and keeps 5, while count 4
        // becomes 5. The map value must be a numeric String.
        if (parent.goodsSpec.getGoods_spec_arr() == null || parent.goodsSpec.getGoods_spec_arr().size() <= 0) {
            int goodsStock = Integer.parseInt((String) params.get("goods_stock"));
            int count = Integer.parseInt(countView.getText().toString());
            if (count < goodsStock) {
                countView.setText(String.valueOf(++count));
            } else {
                parent.presenter.view.toast(String.format(parent.activity.getString(R.string.text_goods_stock_count), goodsStock));
            }
            return;
        }
        // When specs exist, the count cannot be raised until a chosen spec is stored in the tag.
        GoodsSpecList specList = (GoodsSpecList) countView.getTag();
        if (specList == null) {
            parent.presenter.view.toast(parent.activity.getString(R.string.text_ple_choose_spec));
            return;
        }
        int goodsStock = specList.getStock();
        int count = Integer.parseInt(countView.getText().toString());
        if (count < goodsStock) {
            countView.setText(String.valueOf(++count));
        } else {
            parent.presenter.view.toast(String.format(parent.activity.getString(R.string.text_goods_spce_count), goodsStock));
        }
    }
}
