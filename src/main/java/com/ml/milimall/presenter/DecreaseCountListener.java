package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;

/**
 * Decrements the quantity shown in the count view.
 */
class DecreaseCountListener implements View.OnClickListener {
    final TextView countView;
    final GoodsSpecDialog owner;

    DecreaseCountListener(GoodsSpecDialog owner, TextView textView) {
        this.owner = owner;
        this.countView = textView;
    }

    public void onClick(View v) {
        int count = Integer.parseInt(this.countView.getText().toString());
        // One is the floor. At 1 or less the text is left as it is and a toast explains why.
        if (count <= 1) {
            owner.owner.view.toast(owner.activity.getString(R.string.text_buy_not_less_than_1));
        } else {
            this.countView.setText(String.valueOf(count - 1));
        }
    }
}
