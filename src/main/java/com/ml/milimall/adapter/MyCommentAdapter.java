/*
 * Renders the user's own reviews: avatar, nickname, time, a read-only star score and text. It adds
 * like and reply counts with icons chosen by state, an optional grid of review images and an
 * optional card for the reviewed goods. The like area is registered with the base adapter's
 * child-click handling and also gets a MyCommentSubmitListener built from the adapter, review and
 * holder. The nested reply list is always hidden.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.MyCommentData;
import com.ml.milimall.presenter.CommentPresenter;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.List;
import java.util.Map;

/**
 * 我的评论
 * */

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentData, BaseViewHolder> {

    /**
     * Presenter passed in at construction. convert itself does not call it.
     */
    CommentPresenter callback;

    public MyCommentAdapter(List<MyCommentData> data, CommentPresenter callback) {
        super(R.layout.item_my_comment,data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentData item) {

        ImageView img_head = helper.getView(R.id.item_head);
        TextView tv_name = helper.getView(R.id.item_user_nick);
        TextView tv_time = helper.getView(R.id.item_user_time);
        CBRatingBar bar = helper.getView(R.id.item_bar);
        TextView tv_comment = helper.getView(R.id.item_comment_tv);
        RecyclerView rv_pic_list = helper.getView(R.id.list_pic_rv);
        ImageView img_like = helper.getView(R.id.item_like_iv);
        TextView tv_like = helper.getView(R.id.item_like_tv);
        ImageView img_comm = helper.getView(R.id.item_comm_iv);
        TextView tv_comm = helper.getView(R.id.item_comm_tv);
        ImageView img_good = helper.getView(R.id.item_frag1_img);
        TextView tv_good_name = helper.getView(R.id.comm_title);
        TextView tv_good_price = helper.getView(R.id.comm_price);
        RelativeLayout than = helper.getView(R.id.item_goods_data);
        RecyclerView rv_comm = helper.getView(R.id.list_comment_rv);
        LinearLayout item_like = helper.getView(R.id.item_like_ll);

        // Registers the like area with the base adapter's child-click handling. A direct
        // OnClickListener is also set on the same view further down.
        helper.addOnClickListener(R.id.item_like_ll);

        GlideImageLoader2.LoadCircular(mContext,item.getMember_avatar(),img_head);
        tv_name.setText(item.getGeval_frommembername());
        tv_time.setText(item.getGeval_addtime_str());

        bar.setCanTouch(false);
        bar.setStarProgress(item.getGeval_scores());
        tv_comment.setText(item.getGeval_content());
        tv_like.setText(item.getClick_count());
        tv_comm.setText(item.getReply_count());
        // Click state "0" shows the first like icon and any other value the second. Reply state
        // chooses the comment icon the same way.
        if (item.getClick_state().equals("0")){
            img_like.setImageResource(R.mipmap.ic_like_1);
        }else {
            img_like.setImageResource(R.mipmap.ic_like_2);
        }
        if (item.getReply_state().equals("0")){
            img_comm.setImageResource(R.mipmap.ic_comm_1);
        }else {
            img_comm.setImageResource(R.mipmap.ic_comm_2);
        }

        item_like.setOnClickListener(new MyCommentSubmitListener(this,item,helper));

        // Images show in a four-column grid only when the list is non-null and non-empty.
        // Otherwise the grid is hidden, so a reused row does not keep another review's pictures.
        if (item.getGeval_image() != null && item.getGeval_image().size() > 0){
            rv_pic_list.setVisibility(View.VISIBLE);

            rv_pic_list.setLayoutManager(new GridLayoutManager(mContext,4));
            rv_pic_list.setAdapter(new CommentPicAdapter(item.getGeval_image()));
        }else {
            rv_pic_list.setVisibility(View.GONE);
        }

        // A null goods_info hides the goods card. Otherwise the card shows the goods picture, name
        // and price prefixed with "$ ".
        if (item.getGoods_info() != null){
            than.setVisibility(View.VISIBLE);
            Map<String, String> goods = item.getGoods_info();
            GlideImageLoader2.LoadImag(mContext, goods.get("goods_pic"), img_good);
            tv_good_name.setText(goods.get("goods_name"));
            tv_good_price.setText("$ " + goods.get("goods_price"));
        }else {
            than.setVisibility(View.GONE);
        }

        rv_comm.setVisibility(View.GONE);
    }
}
