/*
 * Leaf level of the refund selection tree: each OrderGoodsList row shows the goods image, name and
 * paid price, mirrors the item's check flag in a checkbox, and gives clicks on the left area to a
 * RefundGoodsCheckListener built with this adapter, the item and the row's holder.
 */
package com.ml.milimall.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.OrderGoodsList;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class RefundGoodsAdapter extends BaseQuickAdapter<OrderGoodsList, BaseViewHolder> {

    public RefundGoodsAdapter(List<OrderGoodsList> data) {
        super(R.layout.item_refund_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsList item) {
        // 点击区域
        LinearLayout itemLeft = helper.getView(R.id.item_left);
        // 选中按钮
        CheckBox check = helper.getView(R.id.item_check);
        // 商品图片
        ImageView itemGoodsImg = helper.getView(R.id.item_goods_img);
        // 商品名
        TextView itemGoodsName = helper.getView(R.id.item_goods_name);
        // 商品价格
        TextView itemGoodsPrice = helper.getView(R.id.item_car_goods_price);

        // The checkbox is set in both directions on every bind, so a recycled row never keeps the
        // tick of the item it showed before.
        if (item.isCheck()) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }


        GlideImageLoader2.LoadImag(mContext,item.getOrder_goods_image(),itemGoodsImg);
        itemGoodsName.setText(item.getOrder_goods_name());
        itemGoodsPrice.setText("$ " + item.getOrder_goods_pay_price());
        itemLeft.setOnClickListener(new RefundGoodsCheckListener(this,item,helper));

    }

}
