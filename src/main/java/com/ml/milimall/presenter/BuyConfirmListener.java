/*
 * Handles the buy button of the goods spec dialog by sending an add-to-cart request through the
 * parent's presenter. The quantity comes from the count view's text. The chosen spec comes from
 * the same view's tag, which must hold a GoodsSpecList.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.Map;

/**
 * 购买按钮
 */
class BuyConfirmListener implements View.OnClickListener {

    final GoodsSpecDialog2 parent;
    final TextView countView;
    final Map params;
    final Dialog dialog;

    BuyConfirmListener(GoodsSpecDialog2 parent, TextView countView, Map params, Dialog dialog) {
        this.parent = parent;
        this.countView = countView;
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Goods with no spec list need no choice and are submitted with spec id "0".
        if (parent.goodsSpec.getGoods_spec_arr() == null || parent.goodsSpec.getGoods_spec_arr().size() <= 0) {
            String count = countView.getText().toString();
            parent.presenter.submitAddCar((String) params.get("goods_id"), count, "0", dialog);
            return;
        }
        // When specs exist, a null tag means none is chosen yet, so only a toast shows and no
        // request is sent.
        GoodsSpecList specList = (GoodsSpecList) countView.getTag();
        if (specList == null) {
            parent.presenter.view.toast(parent.activity.getString(R.string.text_ple_choose_spec));
            return;
        }
        String count = countView.getText().toString();
        parent.presenter.submitAddCar((String) params.get("goods_id"), count, specList.getSpecid(), dialog);
    }

}
