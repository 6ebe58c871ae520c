/*
 * Shows one goods specification per tag view: its title, a selected state taken from isCheck, and
 * struck-through text when its stock is zero. Taps go to GoodsTagSelectListener with this adapter,
 * the item and the holder. A SelectItemListener can be stored so a caller learns which spec was
 * chosen.
 */
package com.ml.milimall.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecList;

import java.util.List;

/**
 * 商品规格标签
 * */

public class GoodsTagAdapter extends BaseQuickAdapter<GoodsSpecList, BaseViewHolder> {

    /**
     * Set only through setSelectItem and stays null until a caller registers one.
     */
    SelectItemListener selectListener;

    public void setSelectItem(SelectItemListener selectListener){
        this.selectListener = selectListener;
    }

    public GoodsTagAdapter(List<GoodsSpecList> data) {
        super(R.layout.item_text_tag_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecList item) {

        TextView tv_item = helper.getView(R.id.item_tag_tv);
        tv_item.setText(item.getTitle());

        if (item.isCheck()){
            tv_item.setSelected(true);
        }else {
            tv_item.setSelected(false);
        }

        // Stock of exactly zero adds strike-through. Any other value clears only that flag and
        // keeps the other paint flags, which matters because row views are reused.
        if (item.getStock() == 0){
            tv_item.setPaintFlags(tv_item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            tv_item.setPaintFlags(tv_item.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tv_item.setOnClickListener(new GoodsTagSelectListener(this, item, helper));
    }

    public interface SelectItemListener{
        void onSelectItem(GoodsSpecList item);
    }

}
