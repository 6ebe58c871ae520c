/*
 * Wires Fragment4's view fields and click handlers to a laid-out view tree and later tears them
 * down. The constructor looks up each required id in source and assigns it to the matching target
 * field. For twelve clickable views it also keeps its own reference and attaches a debounced
 * listener that calls back into target. unbind clears the same target fields, detaches those
 * listeners and drops the references, so construction must come first and unbind can run only
 * once.
 */
package com.ml.milimall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Fragment4 target;

  /**
   * Each of these view fields keeps a clicked view so unbind can detach its listener even after
   * the target's own field has been cleared.
   */
  private View rightView;

  private View headView;

  private View nickView;

  private View addressView;

  private View payView;

  private View wishView;

  private View kfView;

  private View followView;

  private View setView;

  private View loginView;

  private View registerView;

  private View commentView;

  /**
   * A missing id in source makes the Utils lookups throw, so the layout must contain all sixteen
   * ids before this binding is built.
   */
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Clickable views follow one pattern: find the view as a plain View, cast it to the field
    // type, remember it, then attach a listener given this binding and target.
    view = Utils.findRequiredView(source, R.id.base_title_right_iv, "field 'baseTitleRightIv' and method 'clickRight'");
    target.baseTitleRightIv = Utils.castView(view, R.id.base_title_right_iv, "field 'baseTitleRightIv'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new RightClickListener(this, target));
    // The head image and the nickname both get a NickClickListener, so a tap on either one runs
    // clickHead.
    view = Utils.findRequiredView(source, R.id.frag4_head_iv, "field 'frag4HeadIv' and method 'clickHead'");
    target.frag4HeadIv = Utils.castView(view, R.id.frag4_head_iv, "field 'frag4HeadIv'", ImageView.class);
    headView = view;
    view.setOnClickListener(new NickClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_nick, "field 'frag4Nick' and method 'clickHead'");
    target.frag4Nick = Utils.castView(view, R.id.frag4_nick, "field 'frag4Nick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new NickClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_address, "field 'frag4MeAddress' and method 'clickAddress'");
    target.frag4MeAddress = Utils.castView(view, R.id.frag4_me_address, "field 'frag4MeAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new AddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_pay, "field 'frag4MePay' and method 'clickPay'");
    target.frag4MePay = Utils.castView(view, R.id.frag4_me_pay, "field 'frag4MePay'", RelativeLayout.class);
    payView = view;
    view.setOnClickListener(new PayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_wish, "field 'frag4MeWish' and method 'clickWishList'");
    target.frag4MeWish = Utils.castView(view, R.id.frag4_me_wish, "field 'frag4MeWish'", RelativeLayout.class);
    wishView = view;
    view.setOnClickListener(new WishClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_kf, "field 'frag4MeKf' and method 'clickKf'");
    target.frag4MeKf = Utils.castView(view, R.id.frag4_me_kf, "field 'frag4MeKf'", RelativeLayout.class);
    kfView = view;
    view.setOnClickListener(new KfClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_follow, "field 'frag4MeFollow' and method 'clickFollow'");
    target.frag4MeFollow = Utils.castView(view, R.id.frag4_me_follow, "field 'frag4MeFollow'", RelativeLayout.class);
    followView = view;
    view.setOnClickListener(new FollowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag4_me_set, "field 'frag4MeSet' and method 'clickSet'");
    target.frag4MeSet = Utils.castView(view, R.id.frag4_me_set, "field 'frag4MeSet'", RelativeLayout.class);
    setView = view;
    view.setOnClickListener(new SetClickListener(this, target));
    // These lookups attach no listener, so no view is saved for unbind.
    target.tabUnreadTv = Utils.findRequiredViewAsType(source, R.id.tab_unread_tv, "field 'tabUnreadTv'", TextView.class);
    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.me_login, "field 'meLogin' and method 'clickLogin'");
    target.meLogin = Utils.castView(view, R.id.me_login, "field 'meLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.me_register, "field 'meRegister' and method 'clickRegister'");
    target.meRegister = Utils.castView(view, R.id.me_register, "field 'meRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    target.meNotLogin = Utils.findRequiredViewAsType(source, R.id.me_not_login, "field 'meNotLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frag4_me_comm, "field 'frag4MeComm' and method 'clickComment'");
    target.frag4MeComm = Utils.castView(view, R.id.frag4_me_comm, "field 'frag4MeComm'", RelativeLayout.class);
    commentView = view;
    view.setOnClickListener(new CommentClickListener(this, target));
  }

  @Override
  public void unbind() {
    Fragment4 target = this.target;
    // A second call fails fast here instead of hitting the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen view fields so the fragment no longer points at the old view tree.
    target.baseTitleTv = null;
    target.baseTitleRightIv = null;
    target.frag4HeadIv = null;
    target.frag4Nick = null;
    target.frag4MeAddress = null;
    target.frag4MePay = null;
    target.frag4MeWish = null;
    target.frag4MeKf = null;
    target.frag4MeFollow = null;
    target.frag4MeSet = null;
    target.tabUnreadTv = null;
    target.meHead = null;
    target.meLogin = null;
    target.meRegister = null;
    target.meNotLogin = null;
    target.frag4MeComm = null;

    // Listeners are removed through the saved views, because the target fields above are already
    // null. Each pair then drops this binding's own reference.
    rightView.setOnClickListener(null);
    rightView = null;
    headView.setOnClickListener(null);
    headView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    payView.setOnClickListener(null);
    payView = null;
    wishView.setOnClickListener(null);
    wishView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    followView.setOnClickListener(null);
    followView = null;
    setView.setOnClickListener(null);
    setView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
