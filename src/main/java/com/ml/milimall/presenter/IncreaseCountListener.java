/*
 * Raises the quantity in the spec dialog's count view by one, capped by stock. Plain goods take
 * their stock from goods_stock in the goods map. Goods with specs use the stock of the spec stored
 * in the view's tag.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

class IncreaseCountListener implements View.OnClickListener {
    final TextView countView;
    final Map goodsInfo;
    final GoodsSpecDialog owner;

    IncreaseCountListener(GoodsSpecDialog owner, TextView textView, Map map) {
        this.owner = owner;
        this.countView = textView;
        this.goodsInfo = map;
    }

    public void onClick(View v) {
        if (owner.goodsSpec.getGoods_spec_arr() == null || owner.goodsSpec.getGoods_spec_arr().size() <= 0) {
            // goods_stock is held as a string and parsed here. With stock "5", a count of 4
            // becomes 5, while a count of 5 stays as it is and a toast shows the stock of 5.
            int stock = Integer.parseInt((String) this.goodsInfo.get("goods_stock"));
            int count = Integer.parseInt(this.countView.getText().toString());
            if (count < stock) {
                this.countView.setText(String.valueOf(count + 1));
            } else {
                owner.owner.view.toast(String.format(owner.activity.getString(R.string.text_goods_stock_count), stock));
            }
        } else {
            GoodsSpecList specList = (GoodsSpecList) this.countView.getTag();
            // The goods have a spec list but no spec is chosen in the tag, so there is no stock to
            // compare against and a toast asks for a choice.
            if (specList == null) {
                owner.owner.view.toast(owner.activity.getString(R.string.text_ple_choose_spec));
                return;
            }
            int stock2 = specList.getStock();
            int count2 = Integer.parseInt(this.countView.getText().toString());
            if (count2 < stock2) {
                this.countView.setText(String.valueOf(count2 + 1));
            } else {
                owner.owner.view.toast(String.format(owner.activity.getString(R.string.text_goods_spce_count), stock2));
            }
        }
    }
}
