/*
 * Handles the add-to-cart button of the goods spec dialog. It reads the quantity text from the
 * count view and passes it to the presenter's submitAddCar, together with the goods id, a spec id
 * and the dialog.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

class AddCartClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Map goodsInfo;
    final TextView countView;
    final GoodsSpecDialog owner;

    AddCartClickListener(GoodsSpecDialog owner, TextView textView, Map map, Dialog dialog) {
        this.owner = owner;
        this.countView = textView;
        this.goodsInfo = map;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Goods whose spec list is null or empty are added with spec id "0", so no selection is
        // needed.
        if (owner.goodsSpec.getGoods_spec_arr() == null || owner.goodsSpec.getGoods_spec_arr().size() <= 0) {
            String number = this.countView.getText().toString();
            owner.owner.submitAddCar((String) this.goodsInfo.get("goods_id"), number, "0", this.dialog);
            return;
        }
        // The chosen spec is carried as the count view's tag. A null tag means none was picked
        // yet, so a toast asks for one and nothing is sent.
        GoodsSpecList specList = (GoodsSpecList) this.countView.getTag();
        if (specList == null) {
            owner.owner.view.toast(owner.activity.getString(R.string.text_ple_choose_spec));
            return;
        }
        String number = this.countView.getText().toString();
        owner.owner.submitAddCar((String) this.goodsInfo.get("goods_id"), number, specList.getSpecid(), this.dialog);
    }
}
