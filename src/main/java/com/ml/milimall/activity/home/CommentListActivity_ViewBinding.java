/*
 * Butter Knife binding for CommentListActivity. It looks up each bound view in the view tree and
 * writes it into the activity's fields, and attaches click listeners to the two tab views and the
 * issue button. It keeps those three views in fields so that unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.ml.milimall.activity.home;

import android.support.annotation.UiThread;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View commTabAllView;
  private View commTabPicView;
  private View issueBtnView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, and each is copied into its own field
    // before the variable is reused.
    View view;
    target.baseTitleIv = Utils.findRequiredViewAsType(source, R.id.base_title_iv, "field 'baseTitleIv'", ImageView.class);
    target.commScoreTv = Utils.findRequiredViewAsType(source, R.id.comm_score_tv, "field 'commScoreTv'", TextView.class);
    target.commScoreBar = Utils.findRequiredViewAsType(source, R.id.comm_score_bar, "field 'commScoreBar'", CBRatingBar.class);
    view = Utils.findRequiredView(source, R.id.comm_tab_all, "field 'commTabAll' and method 'clickTabAll'");
    target.commTabAll = Utils.castView(view, R.id.comm_tab_all, "field 'commTabAll'", TextView.class);
    commTabAllView = view;
    // Each listener receives both this binding and the target activity.
    view.setOnClickListener(new CommentTabAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comm_tab_pic, "field 'commTabPic' and method 'clickTabPic'");
    target.commTabPic = Utils.castView(view, R.id.comm_tab_pic, "field 'commTabPic'", TextView.class);
    commTabPicView = view;
    view.setOnClickListener(new CommentTabPicClickListener(this, target));
    target.wishHeadTab = Utils.findRequiredViewAsType(source, R.id.wish_head_tab, "field 'wishHeadTab'", LinearLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.issue_btn, "field 'issueBtn' and method 'clickIssue'");
    target.issueBtn = Utils.castView(view, R.id.issue_btn, "field 'issueBtn'", TextView.class);
    issueBtnView = view;
    view.setOnClickListener(new CommentIssueClickListener(this, target));
    target.commentBottomRl = Utils.findRequiredViewAsType(source, R.id.comment_bottom_rl, "field 'commentBottomRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty is bound as a plain View with no cast, so any view type works for it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleIv = null;
    target.commScoreTv = null;
    target.commScoreBar = null;
    target.commTabAll = null;
    target.commTabPic = null;
    target.wishHeadTab = null;
    target.listRv = null;
    target.commentEt = null;
    target.issueBtn = null;
    target.commentBottomRl = null;
    target.refreshLayout = null;
    target.empty = null;

    // Detaching the listeners stops the views from holding listeners that refer to the activity
    // after unbinding.
    commTabAllView.setOnClickListener(null);
    commTabAllView = null;
    commTabPicView.setOnClickListener(null);
    commTabPicView = null;
    issueBtnView.setOnClickListener(null);
    issueBtnView = null;
  }
}
