/*
 * Binds review entries to rows with avatar, name, time, read-only star rating, text, and like and
 * reply counts. Each row then gets two nested lists: a four-column grid of review images and a
 * list of replies. Every bind builds fresh layout managers and child adapters from the current
 * item, so a recycled row never keeps another review's pictures or replies. The shared EditText
 * goes to each CommentChildAdapter, and taps on the body or avatar go to separate reply listeners
 * built with this adapter and the item.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.CommentListData;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListData, BaseViewHolder> {

    EditText editText;

    public CommentListAdapter(List<CommentListData> data, EditText editText) {
        super(R.layout.item_comment_list_layout, data);
        this.editText = editText;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListData item) {
        ImageView head = helper.getView(R.id.item_head);
        TextView nick = helper.getView(R.id.item_user_nick);
        TextView time = helper.getView(R.id.item_user_time);
        CBRatingBar ratingBar = helper.getView(R.id.item_bar);
        TextView comm = helper.getView(R.id.item_comment_tv);
        RecyclerView pic = helper.getView(R.id.list_pic_rv);
        LinearLayout like_ll = helper.getView(R.id.item_like_ll);
        ImageView like_iv = helper.getView(R.id.item_like_iv);
        TextView like_tv = helper.getView(R.id.item_like_tv);
        ImageView comm_iv = helper.getView(R.id.item_comm_iv);
        TextView comm_tv = helper.getView(R.id.item_comm_tv);
        RecyclerView comment = helper.getView(R.id.list_comment_rv);
        LinearLayout body = helper.getView(R.id.item_body);
        // Taps on the like area reach the adapter's child-click listener rather than a listener
        // set in this method.
        helper.addOnClickListener(R.id.item_like_ll);

        GlideImageLoader2.LoadCircular(mContext, item.getMember_avatar(), head);
        nick.setText(item.getGeval_frommembername());
        time.setText(item.getGeval_addtime_str());
        // Touch is disabled so the stars only display the score and cannot be changed by the user.
        ratingBar.setCanTouch(false);
        ratingBar.setStarProgress(item.getGeval_scores());
        comm.setText(item.getGeval_content());
        like_tv.setText(item.getClick_count());
        comm_tv.setText(item.getReply_count());

        // A state of 0 shows the first like icon and any other value shows the second; the reply
        // icon below follows the same rule.
        if (item.getClick_state() == 0) {
            like_iv.setImageResource(R.mipmap.ic_like_1);
        } else {
            like_iv.setImageResource(R.mipmap.ic_like_2);
        }

        if (item.getReply_state() == 0) {
            comm_iv.setImageResource(R.mipmap.ic_comm_1);
        } else {
            comm_iv.setImageResource(R.mipmap.ic_comm_2);
        }

        // A null list and an empty list both hide the grid. The GONE branch is needed because a
        // recycled row may have shown pictures before.
        if (item.getGeval_image() != null && item.getGeval_image().size() > 0) {
            pic.setVisibility(View.VISIBLE);
            pic.setLayoutManager(new GridLayoutManager(mContext, 4));
            pic.setAdapter(new CommentPicAdapter(item.getGeval_image()));
        } else {
            pic.setVisibility(View.GONE);
        }

        if (item.getSub_comment() != null && item.getSub_comment().size() > 0) {
            comment.setVisibility(View.VISIBLE);
            comment.setLayoutManager(new LinearLayoutManager(mContext));
            comment.setAdapter(new CommentChildAdapter(item.getSub_comment(), editText));
        } else {
            comment.setVisibility(View.GONE);
        }

        body.setOnClickListener(new CommentListReplyListener(this, item));

        head.setOnClickListener(new CommentListReplyAltListener(this, item));
    }
}
