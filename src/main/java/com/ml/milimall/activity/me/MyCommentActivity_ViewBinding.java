/*
 * Butter Knife binding for MyCommentActivity. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches click listeners to the two tab views so that taps reach
 * clickTabAll and clickTabPic. unbind undoes all of this once; a second call throws. The tab views
 * are also held here so their listeners can still be removed after the activity's fields have been
 * set to null.
 */
package com.ml.milimall.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Kept separately from the target's fields so unbind can detach the listeners after those fields
   * are set to null.
   */
  private View commTabAll;
  private View commTabPic;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.comm_tab_all, "field 'commTabAll' and method 'clickTabAll'");
    target.commTabAll = Utils.castView(view, R.id.comm_tab_all, "field 'commTabAll'", TextView.class);
    commTabAll = view;
    view.setOnClickListener(new TabAllClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.comm_tab_pic, "field 'commTabPic' and method 'clickTabPic'");
    target.commTabPic = Utils.castView(view, R.id.comm_tab_pic, "field 'commTabPic'", TextView.class);
    commTabPic = view;
    view.setOnClickListener(new TabPicClickListener(this, target));
    target.wishHeadTab = Utils.findRequiredViewAsType(source, R.id.wish_head_tab, "field 'wishHeadTab'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // Plain fields with no click handler are found and cast in one call with
    // findRequiredViewAsType.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // Bindings can be cleared only once; target is set to null before the fields are cleared, so a
    // repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commTabAll = null;
    target.commTabPic = null;
    target.wishHeadTab = null;
    target.empty = null;
    target.listRv = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer reach the activity through them.
    commTabAll.setOnClickListener(null);
    commTabAll = null;
    commTabPic.setOnClickListener(null);
    commTabPic = null;
  }
}
