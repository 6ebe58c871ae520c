/*
 * Bottom level of the shopping cart tree: binds one ShoppingCarGoods row in one of two layouts
 * chosen by mode. Mode 1 shows body 1 and wires the views suffixed 2 to check, minus, plus, text
 * and keyboard listeners; any other mode shows body 2 and wires the unsuffixed views, with
 * separate listeners on the check area, the image and the row. Each count field keeps its
 * TextWatcher in a tag so the next bind can remove it before new text is set.
 */
package com.ml.milimall.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class ShoppingCarGoodsAdapter extends BaseQuickAdapter<ShoppingCarGoods, BaseViewHolder> {

    /**
     * Set only in the constructor, so every row of one adapter takes the same branch in convert.
     */
    private int mode;

    public ShoppingCarGoodsAdapter(List<ShoppingCarGoods> data,int mode) {
        super(R.layout.item_shopping_car_goods_layout, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarGoods item) {

        // 点击区域
        LinearLayout itemCarGoodsLl = helper.getView(R.id.item_goods_ll);
        // 选中按钮
        CheckBox itemCarGoodsCheck = helper.getView(R.id.item_goods_check);
        // 商品图片
        ImageView itemCarGoodsImg = helper.getView(R.id.item_goods_img);
        // 商品名
        TextView itemCarGoodsName = helper.getView(R.id.item_goods_name);
        // 商品价格
        TextView itemCarGoodsPrice = helper.getView(R.id.item_car_goods_price);
        // 数量减少
        ImageView itemCarGoodslSub = helper.getView(R.id.item_goods_sud);
        // 数量
        EditText itemCarGoodsCount = helper.getView(R.id.item_goods_count);
        // 数量添加
        ImageView itemCarGoodsAdd = helper.getView(R.id.item_goods_add);


        // 商品图片
        ImageView itemCarGoodsImg2 = helper.getView(R.id.item_goods_img2);
        // 商品名
        TextView itemCarGoodsName2 = helper.getView(R.id.item_goods_name2);
        // 商品价格
        TextView itemCarGoodsPrice2 = helper.getView(R.id.item_car_goods_price2);
        // 数量减少
        ImageView itemCarGoodslSub2 = helper.getView(R.id.item_goods_sud2);
        // 数量
        EditText itemCarGoodsCount2 = helper.getView(R.id.item_goods_count2);
        // 数量添加
        ImageView itemCarGoodsAdd2 = helper.getView(R.id.item_goods_add2);

        // 编辑模式样式
        LinearLayout itemBody1 = helper.getView(R.id.item_body_1);
        //非  编辑模式样式
        LinearLayout itemBody2 = helper.getView(R.id.item_body_2);

        LinearLayout itemCheckLl = helper.getView(R.id.item_check_ll);

        // Set in both directions on every bind so a recycled row never keeps the tick of the item
        // shown before.
        if (item.isCheck()) {
            itemCarGoodsCheck.setChecked(true);
        } else {
            itemCarGoodsCheck.setChecked(false);
        }

        // Only mode 1 selects this branch; e.g. mode 0 and mode 2 both take the else branch.
        if(mode == 1){

            // 编辑样式显示
            itemBody1.setVisibility(View.VISIBLE);
            itemBody2.setVisibility(View.GONE);

            // 可编辑商品
            GlideImageLoader2.LoadImag(mContext,item.getGoods_pic(),itemCarGoodsImg2);

            itemCarGoodsName2.setText(item.getGoods_name());
            itemCarGoodsPrice2.setText("$ " + item.getCart_goods_price());
            // The old watcher is removed before setText so it neither fires for this new text nor
            // stays attached to a row that now shows another item; the new watcher is added only
            // after setText, so binding does not trigger it.
            removeCountWatcher(itemCarGoodsCount2);
            itemCarGoodsCount2.setText(item.getGoods_num());

            itemCarGoodsLl.setOnClickListener(new GoodsCheckClickListener(this,item,helper));

            itemCarGoodslSub2.setOnClickListener(new GoodsMinusClickListener(this,itemCarGoodsCount2,item));

            itemCarGoodsAdd2.setOnClickListener(new IncreaseCountClickListener(this,item,itemCarGoodsCount2));

            TextWatcher countWatcher2 = new CountTextWatcher(this,itemCarGoodsCount2,item);
            itemCarGoodsCount2.addTextChangedListener(countWatcher2);
            // The tag key is this field's view id, the same key removeCountWatcher reads back
            // through getId().
            itemCarGoodsCount2.setTag(R.id.item_goods_count2, countWatcher2);

            itemCarGoodsCount2.setOnEditorActionListener(new CountEditorActionListener2(this,itemCarGoodsCount2,item));

        }else{
            // 非编辑样式显示
            itemBody1.setVisibility(View.GONE);
            itemBody2.setVisibility(View.VISIBLE);

            // Images load into the unsuffixed view, the one shown in this mode.
            GlideImageLoader2.LoadImag(mContext, item.getGoods_pic(), itemCarGoodsImg);

            itemCarGoodsName.setText(item.getGoods_name());

            itemCarGoodsPrice.setText("$ " + item.getCart_goods_price());
            // Same remove, set text, add order as the mode 1 branch, keyed by item_goods_count.
            removeCountWatcher(itemCarGoodsCount);
            itemCarGoodsCount.setText(item.getGoods_num());
            // 点击商品区域勾选事件
            itemCheckLl.setOnClickListener(new GoodsCheckToggleListener(this,item,helper));

            itemCarGoodsImg.setOnClickListener(new GoodsSelectToggleListener(this,item,helper));
            // 进入商品详情
            itemCarGoodsLl.setOnClickListener(new GoodsProductClickListener(this,item));
            // 数量减少
            itemCarGoodslSub.setOnClickListener(new DecreaseCountClickListener(this,itemCarGoodsCount,item));
            // 数量添加
            itemCarGoodsAdd.setOnClickListener(new GoodsStockIncrementListener(this,item,itemCarGoodsCount));
            // 自定义改变事件
            TextWatcher countWatcher = new StockTextWatcher(this,itemCarGoodsCount,item);
            itemCarGoodsCount.addTextChangedListener(countWatcher);
            itemCarGoodsCount.setTag(R.id.item_goods_count, countWatcher);
            // 数量键盘监听
            itemCarGoodsCount.setOnEditorActionListener(new CountEditorActionListener(this,itemCarGoodsCount,item));

        }

    }

    /**
     * Looks up the watcher stored under the field's own id; on a row's first bind no tag is
     * stored, so the tag is null, instanceof fails and nothing is removed.
     */
    private static void removeCountWatcher(EditText count) {
        Object old = count.getTag(count.getId());
        if (old instanceof TextWatcher) {
            count.removeTextChangedListener((TextWatcher) old);
        }
    }

}
