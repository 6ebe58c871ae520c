/*
 * Sends the chosen quantity and spec to the presenter's add-to-cart call when the goods spec
 * dialog is confirmed. It reads shared state from the dialog. The goods spec decides whether a
 * spec must be chosen, and the count view carries the quantity as its text and the selected spec
 * as its tag.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

class AddCarClickListener implements View.OnClickListener {
    final GoodsSpecDialog3 owner;
    final TextView countView;
    final Map goodsInfo;
    final Dialog dialog;

    AddCarClickListener(GoodsSpecDialog3 owner, TextView countView, Map goodsInfo, Dialog dialog) {
        this.owner = owner;
        this.countView = countView;
        this.goodsInfo = goodsInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null or empty spec array means the goods has no specs, so the literal "0" is sent as
        // the spec id.
        if (owner.goodsSpec.getGoods_spec_arr() == null || owner.goodsSpec.getGoods_spec_arr().size() <= 0) {
            String count = countView.getText().toString();
            owner.owner.submitAddCar((String) goodsInfo.get("goods_id"), count, "0", dialog);
        } else {
            GoodsSpecList goodsSpecList = (GoodsSpecList) countView.getTag();
            // The tag stays null until a spec is picked, so with specs present the cart call waits
            // for a choice and only a toast is shown.
            if (goodsSpecList == null) {
                owner.owner.view.toast(owner.activity.getString(R.string.text_ple_choose_spec));
            } else {
                String count = countView.getText().toString();
                owner.owner.submitAddCar((String) goodsInfo.get("goods_id"), count, goodsSpecList.getSpecid(), dialog);
            }
        }
    }
}
