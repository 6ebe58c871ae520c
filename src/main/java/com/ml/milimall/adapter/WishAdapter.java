/*
 * Binds wish cards from string maps. Each card gets a like icon and colour set by click_state, the
 * title, start time, sponsor, like count and a rounded image. Clicks on the like area are
 * registered as child clicks through BaseQuickAdapter. When showPm is on, each card also shows a
 * rank number taken from its adapter position, with the top three in red bold.
 */
package com.ml.milimall.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

public class WishAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Defaults to false. setShowPm does not redraw rows, so the change applies from the next bind.
     */
    private boolean showPm;

    public WishAdapter(int layoutResId, List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView newTv = helper.getView(R.id.item_number);
        TextView nameTv = helper.getView(R.id.item_wish_name);
        TextView timeTv = helper.getView(R.id.item_wish_time);
        ImageView imgIv = helper.getView(R.id.item_wish_img);
        ImageView likeIv = helper.getView(R.id.item_like_iv);
        TextView likeTv = helper.getView(R.id.item_wish_like_tv);
        LinearLayout likeLl = helper.getView(R.id.item_wish_like);
        TextView spondorTv = helper.getView(R.id.item_wish_sponsor);

        // Comparing "1".equals(...) handles a missing click_state, which then gets the not-liked
        // look.
        if ("1".equals(item.get("click_state"))) {
            likeIv.setImageResource(R.mipmap.ic_like_2);
            likeTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_1);
            likeTv.setTextColor(mContext.getResources().getColor(R.color.cl_999));
        }

        // The click goes to whatever child-click listener is set on this adapter, not to a
        // listener created here.
        helper.addOnClickListener(R.id.item_wish_like);
        nameTv.setText(item.get("wish_title"));
        timeTv.setText(String.format(mContext.getString(R.string.text_starting_time), item.get("wish_add_time")));
        spondorTv.setText(String.format(mContext.getString(R.string.text_sponsor), item.get("member_name")));
        likeTv.setText(item.get("click_count"));
        GlideImageLoader2.LoadRound(mContext, item.get("wish_images"), 10, imgIv);
        if (showPm) {
            newTv.setVisibility(View.VISIBLE);
            // The rank is the position plus one. For example, position 2 shows "3" in red bold,
            // and position 3 shows "4" in normal weight.
            int pm = helper.getAdapterPosition() + 1;
            newTv.setText(String.valueOf(pm));
            if (pm <= 3) {
                newTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
                newTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
            } else {
                newTv.setTextColor(mContext.getResources().getColor(R.color.cl_333));
                newTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            newTv.setVisibility(View.GONE);
        }
    }

    public void setShowPm(boolean showPm) {
        this.showPm = showPm;
    }
}
