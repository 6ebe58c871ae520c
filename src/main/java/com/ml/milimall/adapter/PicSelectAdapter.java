/*
 * Shows a list of picked image paths in which the last entry may be an empty string that acts as
 * the add button. Delete taps go to PicDeleteListener with the holder, and add taps go to
 * PicAddClickListener.
 */
package com.ml.milimall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class PicSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PicSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.item_img_iv);
        LinearLayout select = helper.getView(R.id.item_pic_select);
        ImageView del = helper.getView(R.id.item_del);
        // Only the last position can be the add slot. When its string is empty, the picker is
        // shown and the image and delete views are hidden. For the entries ["a", "b", ""], rows 0
        // and 1 show images and row 2 shows the picker, while a non-empty last entry shows as an
        // ordinary image.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            if (TextUtils.isEmpty(item)) {
                select.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                del.setVisibility(View.GONE);
            } else {
                select.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                del.setVisibility(View.VISIBLE);
                GlideImageLoader2.LoadImag(mContext, item, img);
            }
        } else {
            select.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            del.setVisibility(View.VISIBLE);
            GlideImageLoader2.LoadImag(mContext, item, img);
        }
        // Both listeners are set on every row, but the select view is visible only on an empty
        // last row, so only that row's picker can be tapped.
        del.setOnClickListener(new PicDeleteListener(this, helper));
        select.setOnClickListener(new PicAddClickListener(this));
    }
}
