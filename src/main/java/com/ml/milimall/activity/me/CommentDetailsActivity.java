/*
 * Shows a single comment, passed as extra "data": its author, rating, text, images, linked
 * product, like and reply counts, and replies. The reply box's tag holds the reply target, either
 * one id or "childId,parentId", and clickIssue splits it before it calls presenter.submitCommData.
 * The presenter reports back through commSuccess, where type 1 is a new reply and any other type
 * is a like toggle. Each change updates the comment object and calls setResultData, so the caller
 * receives the edited comment and its list index with result 555.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.CommentChildAdapter;
import com.ml.milimall.adapter.CommentPicAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.CommentListData;
import com.ml.milimall.entity.MyCommentData;
import com.ml.milimall.presenter.GoodsCommentPresenter;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.GlideImageLoader2;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.view.CommentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailsActivity extends BaseActivity2<GoodsCommentPresenter> implements CommentView {

    @BindView(R.id.item_head)
    ImageView itemHead;
    @BindView(R.id.item_user_nick)
    TextView itemUserNick;
    @BindView(R.id.item_user_time)
    TextView itemUserTime;
    @BindView(R.id.item_bar)
    CBRatingBar itemBar;
    @BindView(R.id.item_comment_tv)
    TextView itemCommentTv;
    @BindView(R.id.item_body)
    LinearLayout itemBody;
    @BindView(R.id.list_pic_rv)
    RecyclerView listPicRv;
    @BindView(R.id.item_frag1_img)
    ImageView itemFrag1Img;
    @BindView(R.id.item_img_rl)
    RelativeLayout itemImgRl;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.comm_price)
    TextView commPrice;
    @BindView(R.id.item_goods_data)
    RelativeLayout itemGoodsData;
    @BindView(R.id.list_comment_rv)
    RecyclerView listCommentRv;
    @BindView(R.id.item_like_iv)
    ImageView itemLikeIv;
    @BindView(R.id.item_like_tv)
    TextView itemLikeTv;
    @BindView(R.id.item_like_ll)
    LinearLayout itemLikeLl;
    @BindView(R.id.item_comm_iv)
    ImageView itemCommIv;
    @BindView(R.id.item_comm_tv)
    TextView itemCommTv;
    @BindView(R.id.item_comm_ll)
    LinearLayout itemCommLl;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.issue_btn)
    TextView issueBtn;
    @BindView(R.id.comment_bottom_rl)
    RelativeLayout commentBottomRl;
    /**
     * List index from extra "index", -1 if absent; it is sent back in the result so the caller can
     * find the row to update.
     */
    private int position;

    @OnClick({R.id.item_head, R.id.head_ll})
    public void clickHead() {
        String hintChild = getString(R.string.text_hint_reply_comm);
        commentEt.setHint(String.format(hintChild,
                comment.getGeval_frommembername()));
        commentEt.setText("");
        commentEt.setTag(comment.getGeval_id());
    }

    @OnClick(R.id.issue_btn)
    public void clickIssue() {
        String commentData = commentEt.getText().toString();
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(commentData)) {
            DialogHelper.showMToast(context, getString(R.string.text_ple_input_comm_content), 2);
        } else {
            // The tag holds either a single id or "childId,parentId"
            String childId = commentEt.getTag() + "";
            String parentId = "";
            // For example, tag "12,12" gives childId "12" and parentId "12", while tag "12" gives
            // childId "12" and parentId "".
            if (childId.contains(",")) {
                String[] temp = childId.split(",");
                childId = temp[0];
                parentId = temp[1];
            }
            presenter.submitCommData(comment.getGeval_goodsid(), childId, commentData, parentId);
        }

    }

    /**
     * Set in initView from the intent; initDataAsync, clickHead, clickIssue and commSuccess all
     * use it without a null check, so the "data" extra must be present.
     */
    MyCommentData comment;
    private CommentChildAdapter commentAdapter;

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_my_comment));

        LogUtils.e("tag", "------fff--->" + comment.toString());

        GlideImageLoader2.LoadCircular(context, comment.getMember_avatar(), itemHead);
        itemUserNick.setText(comment.getGeval_frommembername());
        itemUserTime.setText(comment.getGeval_addtime_str());

        itemBar.setCanTouch(false);
        // The rating bar only displays the score, since touch is disabled just above.
        itemBar.setStarProgress(comment.getGeval_scores());

        itemCommentTv.setText(comment.getGeval_content());
        // The counts arrive as strings and are shown as they are; commSuccess parses them as
        // integers to increase or decrease them.
        itemLikeTv.setText(comment.getClick_count());
        itemCommTv.setText(comment.getReply_count());

        String hintChild = getString(R.string.text_hint_reply_comm);
        commentEt.setHint(String.format(hintChild,
                comment.getGeval_frommembername()));
        // Default reply target: the comment id as both child and parent, in the "id,id" form
        // clickIssue splits.
        commentEt.setTag(comment.getGeval_id() + "," + comment.getGeval_id());

        // State "0" picks the first icon; commSuccess flips the state to "1" and back as the user
        // acts.
        if (comment.getClick_state().equals("0")) {
            itemLikeIv.setImageResource(R.mipmap.ic_like_1);
        } else {
            itemLikeIv.setImageResource(R.mipmap.ic_like_2);
        }
        if (comment.getReply_state().equals("0")) {
            itemCommIv.setImageResource(R.mipmap.ic_comm_1);
        } else {
            itemCommIv.setImageResource(R.mipmap.ic_comm_2);
        }

        itemLikeLl.setOnClickListener(new CommentLinkClickListener(this));

        if (comment.getGeval_image() != null && comment.getGeval_image().size() > 0) {
            listPicRv.setVisibility(View.VISIBLE);
            // Attached images are shown in a four-column grid.
            listPicRv.setLayoutManager(new GridLayoutManager(context, 4));
            listPicRv.setAdapter(new CommentPicAdapter(comment.getGeval_image()));
        } else {
            listPicRv.setVisibility(View.GONE);
        }

        if (comment.getGoods_info() != null) {
            itemGoodsData.setVisibility(View.VISIBLE);
            Map<String, String> goodsInfo = comment.getGoods_info();
            GlideImageLoader2.LoadImag(context,
                    goodsInfo.get("goods_pic"),
                    itemFrag1Img);
            commTitle.setText(goodsInfo.get("goods_name"));
            commPrice.setText("$ " + goodsInfo.get("goods_price"));
            itemGoodsData.setOnClickListener(new GoodsDetailClickListener(this));
        } else {
            itemGoodsData.setVisibility(View.GONE);
        }

        // subComments is filled from the comment's own reply list, which is a separate list that
        // commSuccess updates.
        if (comment.getSub_comment() != null && comment.getSub_comment().size() > 0) {
            subComments.clear();
            subComments.addAll(comment.getSub_comment());
            listCommentRv.setVisibility(View.VISIBLE);
        } else {
            listCommentRv.setVisibility(View.GONE);
        }
        // The adapter is attached even when the list is hidden, so commSuccess can show it later
        // without setting it up again.
        listCommentRv.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentChildAdapter(subComments, commentEt);
        listCommentRv.setAdapter(commentAdapter);

    }

    private List<Map<String, String>> subComments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_details);
        comment = (MyCommentData) getIntent().getSerializableExtra("data");
        position= getIntent().getIntExtra("index",-1);
    }

    @Override
    public GoodsCommentPresenter initPresenter() {
        return new GoodsCommentPresenter(this);
    }

    @Override
    public void commSuccess(Map<String, String> comment, int type) {
        // A new reply resets the hint, text and tag to the default "id,id" target before the new
        // row is added.
        if (type == 1){
            String hintChild = getString(R.string.text_hint_reply_comm);
            commentEt.setHint(String.format(hintChild,
                    this.comment.getGeval_frommembername()));
            commentEt.setText("");
            commentEt.setTag(this.comment.getGeval_id() + "," + this.comment.getGeval_id());
            if (comment != null){
                listCommentRv.setVisibility(View.VISIBLE);

                // Reply count goes up by one, for example "4" becomes "5"; parseInt throws if the
                // stored count is not an integer string.
                int count = Integer.parseInt(this.comment.getReply_count());

                this.comment.setReply_count(count+1+"");
                itemCommTv.setText(this.comment.getReply_count());

                if (this.comment.getReply_state().equals("0")){
                    this.comment.setReply_state("1");
                    itemCommIv.setImageResource(R.mipmap.ic_comm_2);
                }
                List<Map<String, String>> subMap = this.comment.getSub_comment();
                // The new reply goes to index 0 of the comment's own list, then subComments is
                // refilled from it, so the newest reply shows first. If there were no replies, a
                // new one-item list is made.
                if (subMap != null && subMap.size() >0){
                    subComments.clear();
                    subMap.add(0,comment);

                }else {
                    subMap = new ArrayList<>();
                    subMap.add(0,comment);
                }
                subComments.addAll(subMap);
               // Storing the list back on the comment makes the result intent carry the new reply.
               this.comment.setSub_comment(subMap);
                commentAdapter.notifyDataSetChanged();
                setResultData();
            }
        }else {
            // Like toggle: state "0" adds one and sets "1", any other state subtracts one and sets
            // "0"; for example, "7" becomes "8" on a like and "8" becomes "7" on an unlike.
            if (this.comment.getClick_state().equals("0")){
                int likeCount = Integer.parseInt(this.comment.getClick_count());
                this.comment.setClick_count(likeCount+1+"");
                this.comment.setClick_state("1");
                itemLikeIv.setImageResource(R.mipmap.ic_like_2);
            }else {
                int likeCount = Integer.parseInt(this.comment.getClick_count());
                this.comment.setClick_count(likeCount-1+"");
                this.comment.setClick_state("0");
                itemLikeIv.setImageResource(R.mipmap.ic_like_1);
            }
            itemLikeTv.setText(this.comment.getClick_count());
            setResultData();
        }
    }
    /**
     * setResult does not close the screen, so each later call replaces the result and the caller
     * gets the last state when the user leaves.
     */
    private void setResultData(){
        Intent intent = new Intent();
        intent.putExtra("data",comment);
        intent.putExtra("index",position);
        setResult(555,intent);
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void successData(BasePageData<CommentListData> pageData) {

    }
}
