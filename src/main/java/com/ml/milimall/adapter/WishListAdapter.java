/*
 * Binds the user's own wish entries from string maps. Each card shows the image, title, formatted
 * application time, state text and like count, with the state text always coloured red.
 */
package com.ml.milimall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

public class WishListAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public WishListAdapter(List<Map<String, String>> data) {
        super(R.layout.item_wish_list_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView stateTv = helper.getView(R.id.item_state_tv);
        TextView timeTv = helper.getView(R.id.item_time_tv);
        TextView nameTv = helper.getView(R.id.item_name_tv);
        ImageView imgIv = helper.getView(R.id.item_img_iv);
        TextView likeTv = helper.getView(R.id.item_wish_like_tv);
        // The image is loaded from the wish_images value as given, with no check for an empty
        // value here.
        GlideImageLoader2.LoadImag(mContext,item.get("wish_images"),imgIv);
        nameTv.setText(item.get("wish_title"));
        timeTv.setText(String.format(mContext.getString(R.string.text_application_time),item.get("wish_add_time")));
        stateTv.setText(item.get("state_text"));
        likeTv.setText(item.get("click_count"));
        // Red is applied whatever state_text holds.
        stateTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
    }
}
