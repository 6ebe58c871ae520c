/*
 * Called by GoodsTagAdapter when a spec tag is picked. It reads the shared dialog for its activity
 * (strings) and owner view (toasts), then updates four views of that dialog in place.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.GoodsTagAdapter;
import com.ml.milimall.entity.GoodsSpecList;

/**
 * Shows the spec picked in the market spec dialog: title, stock, price, and the count cut down to
 * the stock. The picked spec rides on the count view's tag.
 */
class GoodsSpecSelectListener implements GoodsTagAdapter.SelectItemListener{
    final GoodsSpecDialog dialog;
    final TextView tv_selected_title;
    final TextView tv_stock;
    final TextView tv_count;
    final TextView tv_price;

    GoodsSpecSelectListener(GoodsSpecDialog goodsSpecDialog, TextView tv_selected_title, TextView tv_stock, TextView tv_count, TextView tv_price) {
        this.dialog=goodsSpecDialog;
        this.tv_selected_title=tv_selected_title;
        this.tv_stock=tv_stock;
        this.tv_count=tv_count;
        this.tv_price=tv_price;
    }

    @Override
    public void onSelectItem(GoodsSpecList bean) {
        tv_selected_title.setVisibility(View.VISIBLE);
        tv_stock.setVisibility(View.VISIBLE);
        int stock = bean.getStock();
        // The count view must hold a plain integer or this throws. Example: count 5 with stock 3
        // toasts the limit and resets the count to 3, while count 2 is kept.
        int tagCount = Integer.parseInt(tv_count.getText().toString());
        if(tagCount>stock){
            dialog.owner.view.toast(String.format(dialog.activity.getString(R.string.text_goods_spce_count),stock));
            tv_count.setText(""+stock);
        }
        // Two decimals, so a price of 12.5 shows as "$12.50".
        tv_price.setText(String.format("$%.2f",bean.getPrice()));
        // Each pick replaces the spec kept on the tag.
        tv_count.setTag(bean);
        String title = dialog.activity.getString(R.string.text_selected)+bean.getTitle();
        String stockformat = dialog.activity.getString(R.string.text_only_left_count);
        tv_stock.setText(String.format(stockformat,bean.getStock()));
        tv_selected_title.setText(title);
    }
}
