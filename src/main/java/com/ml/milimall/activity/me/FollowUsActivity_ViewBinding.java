/*
 * Looks up the follow screen's 21 views under a root view and stores each in its field on the
 * activity, then clears them all again on unbind. The views are the shared title bar, three cards
 * (WeChat, Weibo, Instagram) with title, content text, picture and follow button, and three icon
 * images. Every lookup must succeed, and unbind may run only once per binding.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

/**
 * Binds FollowUsActivity's views (it was missing, so ButterKnife bound nothing and successData
 * failed on null fields). No click handlers: successData sets the follow buttons' listeners.
 */
public class FollowUsActivity_ViewBinding implements Unbinder {
  private FollowUsActivity target;

  public FollowUsActivity_ViewBinding(FollowUsActivity target) {
    // Without a given root, the activity's whole window (its decor view) is searched, so this must
    // run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUsActivity_ViewBinding(FollowUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field from the description string.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseTitleRightTv = Utils.findRequiredViewAsType(source, R.id.base_title_right_tv, "field 'baseTitleRightTv'", TextView.class);
    target.baseTitleRightIv = Utils.findRequiredViewAsType(source, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    // WeChat card; unlike the other two cards it has no account name label.
    target.tvWxGz = Utils.findRequiredViewAsType(source, R.id.tv_wx_gz, "field 'tvWxGz'", TextView.class);
    target.wxTitleTv = Utils.findRequiredViewAsType(source, R.id.wx_title_tv, "field 'wxTitleTv'", TextView.class);
    target.wxContentTv = Utils.findRequiredViewAsType(source, R.id.wx_content_tv, "field 'wxContentTv'", TextView.class);
    target.wxPicIv = Utils.findRequiredViewAsType(source, R.id.wx_pic_iv, "field 'wxPicIv'", ImageView.class);
    target.itemFollowWxBtn = Utils.findRequiredViewAsType(source, R.id.item_follow_wx_btn, "field 'itemFollowWxBtn'", TextView.class);
    // Weibo card, starting with its account name label.
    target.wbNameTv = Utils.findRequiredViewAsType(source, R.id.wb_name_tv, "field 'wbNameTv'", TextView.class);
    target.wbTitleTv = Utils.findRequiredViewAsType(source, R.id.wb_title_tv, "field 'wbTitleTv'", TextView.class);
    target.wbContentTv = Utils.findRequiredViewAsType(source, R.id.wb_content_tv, "field 'wbContentTv'", TextView.class);
    target.wbPicIv = Utils.findRequiredViewAsType(source, R.id.wb_pic_iv, "field 'wbPicIv'", ImageView.class);
    target.itemFollowSinaBtn = Utils.findRequiredViewAsType(source, R.id.item_follow_sina_btn, "field 'itemFollowSinaBtn'", TextView.class);
    // Three icon images, named after the three cards.
    target.ivImgWx = Utils.findRequiredViewAsType(source, R.id.iv_img_wx, "field 'ivImgWx'", ImageView.class);
    target.ivImgSina = Utils.findRequiredViewAsType(source, R.id.iv_img_sina, "field 'ivImgSina'", ImageView.class);
    target.ivImgInst = Utils.findRequiredViewAsType(source, R.id.iv_img_inst, "field 'ivImgInst'", ImageView.class);
    // Instagram card, with the same parts as the Weibo card.
    target.insNameTv = Utils.findRequiredViewAsType(source, R.id.ins_name_tv, "field 'insNameTv'", TextView.class);
    target.insTitleTv = Utils.findRequiredViewAsType(source, R.id.ins_title_tv, "field 'insTitleTv'", TextView.class);
    target.insContentTv = Utils.findRequiredViewAsType(source, R.id.ins_content_tv, "field 'insContentTv'", TextView.class);
    target.insPicIv = Utils.findRequiredViewAsType(source, R.id.ins_pic_iv, "field 'insPicIv'", ImageView.class);
    target.itemFollowInsBtn = Utils.findRequiredViewAsType(source, R.id.item_follow_ins_btn, "field 'itemFollowInsBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowUsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of them on
    // the activity throws NullPointerException instead of reaching a dead view.
    target.baseTitleTv = null;
    target.baseTitleRightTv = null;
    target.baseTitleRightIv = null;
    target.tvWxGz = null;
    target.wxTitleTv = null;
    target.wxContentTv = null;
    target.wxPicIv = null;
    target.itemFollowWxBtn = null;
    target.wbNameTv = null;
    target.wbTitleTv = null;
    target.wbContentTv = null;
    target.wbPicIv = null;
    target.itemFollowSinaBtn = null;
    target.ivImgWx = null;
    target.ivImgSina = null;
    target.ivImgInst = null;
    target.insNameTv = null;
    target.insTitleTv = null;
    target.insContentTv = null;
    target.insPicIv = null;
    target.itemFollowInsBtn = null;
  }
}
