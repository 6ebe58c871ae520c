/*
 * Minus button for the quantity in GoodsSpecDialog3. It reads the count text and lowers it by one.
 * At 1 or below it leaves the count unchanged and toasts through the dialog owner's view, so the
 * count never drops under 1 here.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;

class DecreaseClickListener implements View.OnClickListener{
    final GoodsSpecDialog3 dialog;
    final TextView tv_count;

    DecreaseClickListener(GoodsSpecDialog3 goodsSpecDialog, TextView tv_count) {
        this.dialog=goodsSpecDialog;
        this.tv_count=tv_count;
    }

    @Override
    public void onClick(View v) {
        String num = tv_count.getText().toString();
        // The label must hold an integer; parseInt throws NumberFormatException otherwise, for
        // example on empty text.
        int tagCount = Integer.parseInt(num);
        if(tagCount<=1){
            dialog.owner.view.toast(dialog.activity.getString(R.string.text_buy_not_less_than_1));
        } else {
            tv_count.setText(String.valueOf(tagCount-1));
        }
    }
}
