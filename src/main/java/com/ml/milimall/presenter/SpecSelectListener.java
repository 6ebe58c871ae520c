/*
 * Applies a spec picked in the tag adapter to the product spec dialog. It clamps the quantity to
 * that spec's stock and shows the price, title and remaining stock. It also stores the spec as the
 * count view's tag, where SpecCountIncreaseListener reads it.
 */
package com.ml.milimall.presenter;

import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.GoodsTagAdapter;
import com.ml.milimall.entity.GoodsSpecList;

class SpecSelectListener implements GoodsTagAdapter.SelectItemListener {
    final ProductSpecDialog parent;
    final TextView titleView;
    final TextView stockView;
    final TextView countView;
    final TextView priceView;

    SpecSelectListener(ProductSpecDialog parent, TextView titleView, TextView stockView, TextView countView, TextView priceView) {
        this.parent = parent;
        this.titleView = titleView;
        this.stockView = stockView;
        this.countView = countView;
        this.priceView = priceView;
    }

    /**
     * 选择规格
     */
    @Override
    public void onSelectItem(GoodsSpecList specList) {
        titleView.setVisibility(View.VISIBLE);
        stockView.setVisibility(View.VISIBLE);

        int selectCount = specList.getStock();
        int count = Integer.parseInt(countView.getText().toString());
        // Example: count 8 with spec stock 5 toasts and sets 5, while count 3 stays 3. A spec with
        // stock 0 sets the count to 0.
        if (count > selectCount) {
            String msg = parent.activity.getString(R.string.text_goods_spce_count);
            parent.presenter.view.toast(String.format(msg, selectCount));
            countView.setText(selectCount + "");
        }

        // Price is shown with a dollar sign and two decimals, so 3.5 becomes $3.50.
        priceView.setText(String.format("$%.2f", specList.getPrice()));
        // The tag is set after the clamp, so later increases are measured against this spec's
        // stock.
        countView.setTag(specList);

        String title = parent.activity.getString(R.string.text_selected) + specList.getTitle();
        String count_key = parent.activity.getString(R.string.text_only_left_count);
        stockView.setText(String.format(count_key, specList.getStock()));
        titleView.setText(title);
    }
}
