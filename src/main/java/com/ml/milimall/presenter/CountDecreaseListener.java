package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;

/**
 * 减数量
 */
class CountDecreaseListener implements View.OnClickListener {

    final GoodsSpecDialog2 parent;
    final TextView countView;

    CountDecreaseListener(GoodsSpecDialog2 parent, TextView countView) {
        this.parent = parent;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        /**
         * 减数量
         */
        int count = Integer.parseInt(countView.getText().toString());
        // At 1 or less the count stays and only a toast is shown, so this button never takes it
        // below 1. The view must hold an integer.
        if (count <= 1) {
            parent.presenter.view.toast(parent.activity.getString(R.string.text_buy_not_less_than_1));
        } else {
            countView.setText(String.valueOf(--count));
        }
    }

}
