/*
 * Binds the left-hand category list of the supermarket screen, in one of two looks chosen by mode.
 * With mode 1, each row shows the category name and a circular picture. A checked row gets a
 * highlight background, red text and class_pic, and reports its position to selectListener. An
 * unchecked row gets a white background, dark text and class_pic_two with a placeholder. Any other
 * mode hides the picture and shows fixed text in #333333.
 */
package com.ml.milimall.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class SupermarketTypeAdapter extends BaseQuickAdapter<MarketClass, BaseViewHolder> {

    private int mode = 0;

    public SupermarketTypeAdapter(List<MarketClass> data, int mode) {
        super(R.layout.item_dl_super_type_layout, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketClass item) {
        ImageView imgIv = helper.getView(R.id.item_type_img);
        TextView nameTv = helper.getView(R.id.item_type_name);
        LinearLayout llRoot = helper.getView(R.id.item_root);
        // Both branches set the background, text colour and image, because holders are recycled
        // and would otherwise keep the previous row's look.
        if (mode == 1) {
            imgIv.setVisibility(View.VISIBLE);
            nameTv.setText(item.getClass_name());
            if (item.isCheck()) {
                llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.cl_f8));
                imgIv.setBackgroundResource(R.drawable.bg_circular_fff);
                GlideImageLoader2.LoadCircular(mContext, item.getClass_pic(), imgIv);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
                // This fires on every bind of a checked row, so scrolling or notifying reports the
                // same position again. The second argument is always 1.
                if (selectListener != null)
                    selectListener.onSelectIndex(helper.getAdapterPosition(), 1);
            } else {
                llRoot.setBackgroundColor(Color.WHITE);
                imgIv.setBackgroundResource(R.drawable.bg_circular_f8);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.cl_333));
                GlideImageLoader2.LoadCircular(mContext, item.getClass_pic_two(), imgIv, R.mipmap.ic_def_loading);

            }
        } else {
            imgIv.setVisibility(View.GONE);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setText("饮料");
        }


    }

    public interface SelectIndexListener {
        void onSelectIndex(int position, int count);
    }

    /**
     * Public and may be null. Set it through setTypeSelect or directly.
     */
    public SelectIndexListener selectListener;

    public void setTypeSelect(SelectIndexListener listener) {
        this.selectListener = listener;
    }

}
