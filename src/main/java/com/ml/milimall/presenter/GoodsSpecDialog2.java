/*
 * Builds the cart presenter's buy dialog from a GoodsSpec's goods_info map. It shows the image,
 * the price and the struck-through market price, lists the spec options when there are any, and
 * hands the quantity, close and confirm controls to separate listener classes. The quantity view
 * is shared by the decrease, increase and confirm listeners, and the increase and confirm
 * listeners also get the goods map. When specs exist, that view's tag is reset to null before the
 * selection listener is attached.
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
import com.ml.milimall.utils.BaseDialog;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodsSpecDialog2 extends BaseDialog {
    final CartPresenter presenter;
    final GoodsSpec goodsSpec;
    final Activity activity;


    GoodsSpecDialog2(CartPresenter presenter, Context context, int themeResId, boolean cancelable, GoodsSpec goodsSpec, Activity activity) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.goodsSpec = goodsSpec;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        ImageView iconImg = (ImageView) view.findViewById(R.id.dialog_goods_img);
        TextView priceTv = (TextView) view.findViewById(R.id.dialog_price_tv);
        TextView startPriceTv = (TextView) view.findViewById(R.id.dialog_y_price_tv);
        TextView selectTv = (TextView) view.findViewById(R.id.dialog_select_tv);
        TextView countTv = (TextView) view.findViewById(R.id.dialog_count_tv);
        ImageView sudIv = (ImageView) view.findViewById(R.id.dialog_sud_iv);
        TextView bugCountTv = (TextView) view.findViewById(R.id.dialog_bug_count);
        ImageView addIv = (ImageView) view.findViewById(R.id.dialog_add_iv);
        TextView submitBtn = (TextView) view.findViewById(R.id.submit_btn);
        // goods_price must parse as a double, because the price text is built from the parsed
        // value. For example, "12" is shown as "$12.0". The market price is shown as the raw
        // string.
        Map<String, String> map=goodsSpec.getGoods_info();
        double y_price = Double.parseDouble(map.get("goods_price"));
        GlideImageLoader2.LoadImag(activity, map.get("goods_pic"), iconImg);
        priceTv.setText("$" + y_price);
        startPriceTv.setText("$" + map.get("goods_market_price"));
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside
        // strike-through.
        startPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // All spec groups are wrapped in a single GoodsSpecData, so the adapter gets one item.
        // With no specs the list gets no adapter and no selection listener.
        if (goodsSpec.getGoods_spec_arr() != null && goodsSpec.getGoods_spec_arr().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            List<GoodsSpecData> listData = new ArrayList<>();
            listData.add(new GoodsSpecData(goodsSpec.getGoods_spec_arr()));
            GoodsTypeAdapter adapter = new GoodsTypeAdapter(listData);
            recyclerView.setAdapter(adapter);
            // Clearing the tag means no spec counts as selected when the dialog opens.
            bugCountTv.setTag(null);
            adapter.setSelectItem(new GoodsTagSelectListener(this, selectTv, countTv, bugCountTv, priceTv));
        }
        // Tapping the root layout closes the dialog.
        view.findViewById(R.id.dialog_root).setOnClickListener(new BuyDialogCloseListener(this, dialog));

        // Decrease and increase both work on the same quantity view that the confirm button later
        // reads.
        sudIv.setOnClickListener(new CountDecreaseListener(this, bugCountTv));

        addIv.setOnClickListener(new CountIncreaseListener(this, bugCountTv,map));

        submitBtn.setOnClickListener(new BuyConfirmListener(this, bugCountTv,map,dialog));
    }
}
