/*
 * Handles the confirm button of the product spec dialog: it reads the chosen quantity text from
 * the count view and asks the goods detail presenter to add the product to the cart, passing the
 * dialog along with the request.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

class AddCartClickListener2 implements View.OnClickListener {
    final ProductSpecDialog specDialog;
    final TextView countTv;
    final Dialog dialog;

    AddCartClickListener2(ProductSpecDialog specDialog, TextView countTv, Dialog dialog) {
        this.specDialog = specDialog;
        this.countTv = countTv;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A product with specs needs a selection first, and the count view's tag holds it as a
        // GoodsSpecList. A null tag means no spec is chosen, so only a toast is shown and nothing
        // is submitted.
        if (specDialog.productInfo.getGoods_spec_arr() != null && specDialog.productInfo.getGoods_spec_arr().size() > 0) {
            GoodsSpecList goodsSpecList = (GoodsSpecList) countTv.getTag();
            if (goodsSpecList == null) {
                specDialog.presenter.view.toast(specDialog.activity.getString(R.string.text_ple_choose_spec));
                return;
            }
            String count = countTv.getText().toString();
            specDialog.presenter.submitAddCar(specDialog.productInfo.getGoods_id(), count, goodsSpecList.getSpecid(), dialog);
        } else {
            // A product without specs is submitted with the literal spec id "0".
            String count = countTv.getText().toString();
            specDialog.presenter.submitAddCar(specDialog.productInfo.getGoods_id(), count, "0", dialog);
        }
    }
}
