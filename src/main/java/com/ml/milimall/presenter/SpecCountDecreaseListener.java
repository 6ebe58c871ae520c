package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;

class SpecCountDecreaseListener implements View.OnClickListener {

    final ProductSpecDialog parent;
    final TextView countView;

    SpecCountDecreaseListener(ProductSpecDialog parent, TextView countView) {
        this.parent = parent;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        /**
         * 减数量
         */
        int count = Integer.parseInt(countView.getText().toString());
        // A count of 1 or less is the floor: a toast shows and the value stays. The text must
        // parse as an integer.
        if (count <= 1) {
            parent.presenter.view.toast(parent.activity.getString(R.string.text_buy_not_less_than_1));
        } else {
            countView.setText(String.valueOf(--count));
        }
    }

}
