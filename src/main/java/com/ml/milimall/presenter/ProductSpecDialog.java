/*
 * Builds the goods detail presenter's spec dialog from a ProductInfo. It shows the image, the
 * price and the struck-through market price, lists the spec options when there are any, and wires
 * the close, decrease, increase and add-to-cart controls. The quantity view is shared by the count
 * listeners and AddCartClickListener2, which reads its text as the amount and its tag as the
 * chosen spec. When specs exist, that tag is cleared before the selection listener is attached.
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
import com.ml.milimall.entity.GoodsSpecData;
import com.ml.milimall.entity.ProductInfo;
import com.ml.milimall.utils.BaseDialog;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;

class ProductSpecDialog extends BaseDialog {
    final GoodsDetailPresenter presenter;
    final ProductInfo productInfo;
    final Activity activity;

    ProductSpecDialog(GoodsDetailPresenter presenter, Context context, int themeResId, boolean cancelable, ProductInfo product, Activity activity) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.productInfo = product;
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
        // The price must parse as a double, because the shown text comes from the parsed value.
        // For example, "12" is shown as "$12.0". The market price is shown exactly as the string
        // given.
        double y_price = Double.parseDouble(productInfo.getGoods_price());
        GlideImageLoader2.LoadImag(activity, productInfo.getGoods_pic(), iconImg);
        priceTv.setText("$" + y_price);
        startPriceTv.setText("$" + productInfo.getGoods_market_price());
        // setFlags replaces all paint flags, so anti-aliasing is passed again together with
        // strike-through.
        startPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // All spec groups are wrapped in one GoodsSpecData, so the adapter shows a single item.
        // Without specs no adapter or selection listener is set, and the add-to-cart listener then
        // submits spec id "0".
        if (productInfo.getGoods_spec_arr() != null && productInfo.getGoods_spec_arr().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            List<GoodsSpecData> listData = new ArrayList<>();
            listData.add(new GoodsSpecData(productInfo.getGoods_spec_arr()));
            GoodsTypeAdapter adapter = new GoodsTypeAdapter(listData);
            recyclerView.setAdapter(adapter);
            // A null tag means no spec is chosen yet. AddCartClickListener2 then refuses to submit
            // for a product with specs.
            bugCountTv.setTag(null);
            adapter.setSelectItem(new SpecSelectListener(this, selectTv, countTv, bugCountTv, priceTv));
        }
        // Tapping the root layout closes the dialog.
        view.findViewById(R.id.dialog_root).setOnClickListener(new SpecDialogCloseListener(this, dialog));
        sudIv.setOnClickListener(new SpecCountDecreaseListener(this, bugCountTv));
        addIv.setOnClickListener(new SpecCountIncreaseListener(this, bugCountTv));
        // The same dialog is passed on so that a later submit can act on it.
        submitBtn.setOnClickListener(new AddCartClickListener2(this, bugCountTv, dialog));
    }
}
