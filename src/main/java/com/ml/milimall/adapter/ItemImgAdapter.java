/*
 * Loads each goods map's goods_pic value into a small image row through GlideImageLoader2.
 * HistoryOrderAdapter uses it for the horizontal strip of goods images on each order.
 */
package com.ml.milimall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

/**
 * 商品图片
 * */

public class ItemImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ItemImgAdapter(List<Map<String, String>> data) {
        super(R.layout.item_img_25_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        ImageView itemImg = helper.getView(R.id.item_img_iv);
        GlideImageLoader2.LoadImag(mContext, item.get("goods_pic"), itemImg);
    }

}
