/*
 * Connects CommentDetailsActivity's 22 view fields to layout views and attaches click listeners to
 * three views: the avatar, the header row and the issue button. The binding keeps those three
 * views in its own fields so that unbind, after nulling every activity field, can remove their
 * listeners. Each findRequired call throws when its id is missing, and the quoted string names the
 * field or method in that error.
 */
package com.ml.milimall.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    private CommentDetailsActivity target;

    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
        // With no root given, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
        this.target = target;

        // The avatar is both a bound field and a click source; the message names clickHead as its
        // method.
        View view1 = Utils.findRequiredView(source, R.id.item_head, "field 'itemHead' and method 'clickHead'");
        // castView also checks that the found view is an ImageView before assigning it.
        target.itemHead = Utils.castView(view1, R.id.item_head, "field 'itemHead'", ImageView.class);
        // Kept so unbind can detach the listener; the activity's own itemHead reference is nulled
        // separately.
        itemHeadView = view1;
        // The listener is given both this binding and the activity.
        view1.setOnClickListener(new HeadClickListener2(this, target));
        target.itemUserNick = Utils.findRequiredViewAsType(source, R.id.item_user_nick, "field 'itemUserNick'", TextView.class);
        target.itemUserTime = Utils.findRequiredViewAsType(source, R.id.item_user_time, "field 'itemUserTime'", TextView.class);
        target.itemBar = Utils.findRequiredViewAsType(source, R.id.item_bar, "field 'itemBar'", CBRatingBar.class);
        target.itemCommentTv = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'itemCommentTv'", TextView.class);
        target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", LinearLayout.class);
        target.listPicRv = Utils.findRequiredViewAsType(source, R.id.list_pic_rv, "field 'listPicRv'", RecyclerView.class);
        target.itemFrag1Img = Utils.findRequiredViewAsType(source, R.id.item_frag1_img, "field 'itemFrag1Img'", ImageView.class);
        target.itemImgRl = Utils.findRequiredViewAsType(source, R.id.item_img_rl, "field 'itemImgRl'", RelativeLayout.class);
        target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
        target.commPrice = Utils.findRequiredViewAsType(source, R.id.comm_price, "field 'commPrice'", TextView.class);
        target.itemGoodsData = Utils.findRequiredViewAsType(source, R.id.item_goods_data, "field 'itemGoodsData'", RelativeLayout.class);
        target.listCommentRv = Utils.findRequiredViewAsType(source, R.id.list_comment_rv, "field 'listCommentRv'", RecyclerView.class);
        target.itemLikeIv = Utils.findRequiredViewAsType(source, R.id.item_like_iv, "field 'itemLikeIv'", ImageView.class);
        target.itemLikeTv = Utils.findRequiredViewAsType(source, R.id.item_like_tv, "field 'itemLikeTv'", TextView.class);
        target.itemLikeLl = Utils.findRequiredViewAsType(source, R.id.item_like_ll, "field 'itemLikeLl'", LinearLayout.class);
        target.itemCommIv = Utils.findRequiredViewAsType(source, R.id.item_comm_iv, "field 'itemCommIv'", ImageView.class);
        target.itemCommTv = Utils.findRequiredViewAsType(source, R.id.item_comm_tv, "field 'itemCommTv'", TextView.class);
        target.itemCommLl = Utils.findRequiredViewAsType(source, R.id.item_comm_ll, "field 'itemCommLl'", LinearLayout.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
        // The issue button is bound as a field and also as a click source named for clickIssue.
        View view2 = Utils.findRequiredView(source, R.id.issue_btn, "field 'issueBtn' and method 'clickIssue'");
        target.issueBtn = Utils.castView(view2, R.id.issue_btn, "field 'issueBtn'", TextView.class);
        // Stored so unbind can clear the button's click listener.
        issueView = view2;
        view2.setOnClickListener(new CommentIssueClickListener(this, target));
        target.commentBottomRl = Utils.findRequiredViewAsType(source, R.id.comment_bottom_rl, "field 'commentBottomRl'", RelativeLayout.class);


        // head_ll has no field in the activity; it is bound only for its click.
        View view3 = Utils.findRequiredView(source, R.id
                .head_ll, "method 'clickHead'");
        // This is the only reference to head_ll, so without it unbind could not remove its
        // listener.
        headLlView = view3;
        view3.setOnClickListener(new CommentDetailsHeadClickListener(this, target));
    }

    @Override
    public void unbind() {
        CommentDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding no longer refers to the activity, even though it
        // still holds the three click views.
        this.target = null;

        target.itemHead = null;
        target.itemUserNick = null;
        target.itemUserTime = null;
        target.itemBar = null;
        target.itemCommentTv = null;
        target.itemBody = null;
        target.listPicRv = null;
        target.itemFrag1Img = null;
        target.itemImgRl = null;
        target.commTitle = null;
        target.commPrice = null;
        target.itemGoodsData = null;
        target.listCommentRv = null;
        target.itemLikeIv = null;
        target.itemLikeTv = null;
        target.itemLikeLl = null;
        target.itemCommIv = null;
        target.itemCommTv = null;
        target.itemCommLl = null;
        target.commentEt = null;
        target.issueBtn = null;
        target.commentBottomRl = null;

        // Each click view's listener was built with this binding and the activity, so removing the
        // listeners drops those references from the views.
        itemHeadView.setOnClickListener(null);
        itemHeadView = null;
        issueView.setOnClickListener(null);
        issueView = null;

        headLlView.setOnClickListener(null);
        headLlView=null;
    }
    /**
     * Declared after use, which Java allows; these fields hold the three click views until unbind.
     */
    private View headLlView;
    private View itemHeadView;
    private View issueView;
}
