/*
 * Fills a product spec picker dialog from a GoodsSpec. It loads the image and price from
 * goods_info and shows a struck-through market price when that price is above zero. When spec
 * entries exist, it wraps them in a single GoodsSpecData group shown by a GoodsTypeAdapter. The
 * first spec is preselected if it has stock, which sets the selected title, the remaining stock,
 * the price and a cap on the quantity. The chosen spec is kept as the tag of the quantity view,
 * which the minus, plus, submit and spec-selection listeners all receive.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.GoodsTypeAdapter;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.GoodsSpecData;
import com.ml.milimall.entity.GoodsSpecList;
import com.ml.milimall.utils.BaseDialog;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//商品规格选择弹出框
class GoodsSpecDialog extends BaseDialog {
    final GoodsSpec goodsSpec;
    final Activity activity;
    final ShoppingCarPresenter owner;
    GoodsSpecDialog(ShoppingCarPresenter presenter, Context context, int layoutRes, boolean dimAmount, GoodsSpec type, Activity activity) {
        super(context, layoutRes, dimAmount);
        this.owner = presenter;
        this.goodsSpec = type;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View layout, Dialog dialog) {

        RecyclerView list_rv = layout.findViewById(R.id.list_rv);
        ImageView dialog_goods_img = layout.findViewById(R.id.dialog_goods_img);
        TextView dialog_price_tv = layout.findViewById(R.id.dialog_price_tv);
        TextView dialog_y_price_tv = layout.findViewById(R.id.dialog_y_price_tv);
        TextView dialog_select_tv = layout.findViewById(R.id.dialog_select_tv);
        TextView dialog_count_tv = layout.findViewById(R.id.dialog_count_tv);
        ImageView dialog_sud_iv = layout.findViewById(R.id.dialog_sud_iv);
        TextView dialog_bug_count = layout.findViewById(R.id.dialog_bug_count);
        ImageView dialog_add_iv = layout.findViewById(R.id.dialog_add_iv);
        TextView submit_btn = layout.findViewById(R.id.submit_btn);

        // goods_info is a raw Map, and goods_price must be a numeric string; otherwise parseDouble
        // throws before the dialog is filled.
        Map map = goodsSpec.getGoods_info();
        double price = Double.parseDouble((String) map.get("goods_price"));

        GlideImageLoader2.LoadImag(activity, (String) map.get("goods_pic"), dialog_goods_img);
        // Shows the raw double, so 12.5 appears as $12.5. A preselected spec below replaces this
        // with two decimals.
        dialog_price_tv.setText("$" + price);
        // A missing or non-numeric market price is caught here, so the market price view keeps its
        // layout visibility and the dialog still opens.
        try {
            double yPrice = Double.parseDouble((String) map.get("goods_market_price"));
            if (yPrice > 0) {
                dialog_y_price_tv.setText("$" + (String) map.get("goods_market_price"));
                dialog_y_price_tv.setVisibility(View.VISIBLE);

            } else {
                dialog_y_price_tv.setVisibility(View.GONE);
            }
            dialog_y_price_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (goodsSpec.getGoods_spec_arr() != null && goodsSpec.getGoods_spec_arr().size() > 0) {
            list_rv.setLayoutManager(new LinearLayoutManager(activity));
            List<GoodsSpecData> specData = new ArrayList<>();

            // All spec entries go into one group, so the adapter always gets a one-element list.
            GoodsSpecData specData1 = new GoodsSpecData(goodsSpec.getGoods_spec_arr());
            specData.add(specData1);

            GoodsSpecData item = specData.get(0);
            List<GoodsSpecList> goodsSpecList = specData.get(0).getGoodsSpecLists();

            if (goodsSpecList != null && goodsSpecList.size() > 0) {
                GoodsSpecList goodsDetail = goodsSpecList.get(0);
                // Preselection depends only on the first spec. If its stock is 0, nothing is
                // checked, even when later specs have stock.
                if (goodsDetail.getStock() != 0) {
                    // Every check flag is cleared first, so only index 0 ends up checked.
                    for (int m = 0; m < goodsSpecList.size(); m++) {
                        GoodsSpecList item1 = goodsSpecList.get(m);
                        item1.setCheck(false);
                        goodsSpecList.set(m, item1);
                    }
                    goodsDetail.setCheck(true);
                    goodsSpecList.set(0, goodsDetail);

                    dialog_select_tv.setVisibility(View.VISIBLE);
                    dialog_count_tv.setVisibility(View.VISIBLE);
                    int stock = goodsDetail.getStock();
                    // The quantity text must parse as an int. For example, with 5 shown and stock
                    // 3, the dialog toasts and resets the text to 3.
                    int selCount = Integer.parseInt(dialog_bug_count.getText().toString());
                    if (selCount > stock) {
                        owner.view.toast(String.format(activity.getString(R.string.text_goods_spce_count), stock));
                        dialog_bug_count.setText(stock + "");
                    }
                    dialog_price_tv.setText(String.format("$%.2f", goodsDetail.getPrice()));

                    // The tag holds the preselected spec for the listeners attached below. It
                    // stays unset when the first spec has no stock.
                    dialog_bug_count.setTag(goodsDetail);
                    String selectedStr = activity.getString(R.string.text_selected) + goodsDetail.getTitle();
                    String leftStr = activity.getString(R.string.text_only_left_count);
                    dialog_count_tv.setText(String.format(leftStr, goodsDetail.getStock()));
                    dialog_select_tv.setText(selectedStr);
                }
                item.setGoodsSpecLists(goodsSpecList);
                specData.set(0, item);
            }


            GoodsTypeAdapter adapter = new GoodsTypeAdapter(specData);
            list_rv.setAdapter(adapter);
            adapter.setSelectItem(new GoodsSpecSelectListener(this, dialog_select_tv,dialog_count_tv,dialog_bug_count,dialog_price_tv));
        } else {
            // With no spec entries the tag is set to null explicitly, so the listeners see no
            // spec.
            dialog_bug_count.setTag(null);
        }

        layout.findViewById(R.id.dialog_root).setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog_sud_iv.setOnClickListener(new DecreaseCountListener(this, dialog_bug_count));
        // The plus and submit listeners also receive the goods_info map along with the quantity
        // view.
        dialog_add_iv.setOnClickListener(new IncreaseCountListener(this, dialog_bug_count, map));
        submit_btn.setOnClickListener(new AddCartClickListener(this, dialog_bug_count, map, dialog));
    }
}
