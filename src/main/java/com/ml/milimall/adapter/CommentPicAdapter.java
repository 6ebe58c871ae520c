/*
 * Loads each image URL string into a thumbnail. Each thumbnail gets a CommentPicPreviewListener
 * holding this adapter and the row holder, so the tapped row can be looked up when it is clicked.
 */
package com.ml.milimall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentPicAdapter(List<String> data) {
        super(R.layout.item_img_55_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.item_img_iv);
        GlideImageLoader2.LoadImag(mContext, item, img);
        img.setOnClickListener(new CommentPicPreviewListener(this, helper));
    }
}
