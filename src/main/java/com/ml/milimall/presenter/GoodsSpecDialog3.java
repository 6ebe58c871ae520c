/*
 * Fills the add-to-cart dialog for one goods item: image, price, struck-through market price, an
 * optional spec list and quantity controls. The count TextView is the shared state. Its text holds
 * the quantity and its tag holds the chosen spec, which SpecSelectListener2 sets and the decrease,
 * increase and add-to-cart listeners read. The owner presenter supplies the view for toasts and
 * the submitAddCar call.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.GoodsTypeAdapter;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.GoodsSpecData;
import com.ml.milimall.utils.BaseDialog;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodsSpecDialog3 extends BaseDialog {
    final GoodsPresenter owner;
    final GoodsSpec goodsSpec;
    final Activity activity;

    GoodsSpecDialog3(GoodsPresenter owner, Context context, int layout,
                            boolean dismiss, GoodsSpec goodsSpec, Activity activity) {
        super(context, layout, dismiss);
        this.owner = owner;
        this.goodsSpec = goodsSpec;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.list_rv);
        ImageView goodsImg = (ImageView) view.findViewById(R.id.dialog_goods_img);
        TextView priceView = (TextView) view.findViewById(R.id.dialog_price_tv);
        TextView yPriceView = (TextView) view.findViewById(R.id.dialog_y_price_tv);
        TextView selectView = (TextView) view.findViewById(R.id.dialog_select_tv);
        TextView contentView = (TextView) view.findViewById(R.id.dialog_count_tv);
        ImageView sudImg = (ImageView) view.findViewById(R.id.dialog_sud_iv);
        TextView countView = (TextView) view.findViewById(R.id.dialog_bug_count);
        ImageView addImg = (ImageView) view.findViewById(R.id.dialog_add_iv);
        TextView okBtn = (TextView) view.findViewById(R.id.submit_btn);
        Map goodsMap = (Map) goodsSpec.getGoods_info();
        // goods_price must parse as a double and is shown as that double's text, so "12" appears
        // as $12.0. The market price is shown exactly as received.
        double priceD = Double.parseDouble((String) goodsMap.get("goods_price"));
        GlideImageLoader2.LoadImag(activity, (String) goodsMap.get("goods_pic"), goodsImg);
        priceView.setText("$" + priceD);
        yPriceView.setText("$" + ((String) goodsMap.get("goods_market_price")));
        // setFlags replaces all existing paint flags with strike-through plus anti-aliasing.
        yPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The spec list and its selection listener are set up only when specs exist. Otherwise the
        // list gets no adapter, and the listeners use the goods-level stock and spec id "0".
        if (goodsSpec.getGoods_spec_arr() != null && goodsSpec.getGoods_spec_arr().size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            listView.setLayoutManager(manager);
            List<GoodsSpecData> items = new ArrayList<GoodsSpecData>();
            // All specs are wrapped in one GoodsSpecData, so the adapter receives a one-element
            // list.
            items.add(new GoodsSpecData(goodsSpec.getGoods_spec_arr()));
            GoodsTypeAdapter adapter = new GoodsTypeAdapter(items);
            listView.setAdapter(adapter);

            // A null tag marks "no spec chosen yet", and the increase and add-to-cart listeners
            // check for it.
            countView.setTag(null);
            adapter.setSelectItem(new SpecSelectListener2(this, selectView, contentView, countView, priceView));
        }

        view.findViewById(R.id.dialog_root).setOnClickListener(new CloseDialogListener(this, dialog));
        sudImg.setOnClickListener(new DecreaseClickListener(this, countView));
        addImg.setOnClickListener(new GoodsCountIncreaseListener(this, countView, goodsMap));
        okBtn.setOnClickListener(new AddCarClickListener(this, countView, goodsMap, dialog));
    }
}
