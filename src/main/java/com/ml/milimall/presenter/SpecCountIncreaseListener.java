/*
 * Raises the quantity in the product spec dialog by one, never past the stock. Goods without specs
 * use the product's goods stock. Goods with specs use the stock of the GoodsSpecList that
 * SpecSelectListener stores in the count view's tag.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

class SpecCountIncreaseListener implements View.OnClickListener {
    final ProductSpecDialog parent;
    final TextView countView;

    SpecCountIncreaseListener(ProductSpecDialog parent, TextView countView) {
        this.parent = parent;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        // Example: stock 3 with count 3 shows the stock toast and keeps 3, while count 2 becomes
        // 3. A stock of 0 blocks every increase.
        if (parent.productInfo.getGoods_spec_arr() == null || parent.productInfo.getGoods_spec_arr().size() <= 0) {
            int goodsStock = parent.productInfo.getGoods_stock();
            int count = Integer.parseInt(countView.getText().toString());
            if (count < goodsStock) {
                countView.setText(String.valueOf(++count));
            } else {
                parent.presenter.view.toast(String.format(parent.activity.getString(R.string.text_goods_stock_count), goodsStock));
            }
            return;
        }
        GoodsSpecList specList = (GoodsSpecList) countView.getTag();
        // Before a spec is picked the tag is null, so only a prompt to choose a spec is shown.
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
