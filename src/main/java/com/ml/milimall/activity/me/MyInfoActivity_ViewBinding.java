/*
 * Butter Knife binding for MyInfoActivity. The constructor finds every view under the given root,
 * writes it into the activity's fields, and attaches a click listener to each of the five tappable
 * views: avatar, nickname edit icon, sex row, birthday row and country row. Each tappable view is
 * also kept in its own field so unbind can detach its listener after the activity's references
 * have been cleared. unbind clears everything once and throws if it is called again. Text views
 * that only show values are bound without listeners.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * The five tappable views, kept so unbind can remove their click listeners.
   */
  private View headView;
  private View editNickView;
  private View sexView;
  private View birthdayView;
  private View countyView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each tappable view is found once, cast into the target field, stored here and given a
    // listener; the description names both the field and the click method for the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.frag4_head_iv, "field 'frag4HeadIv' and method 'clickHead'");
    target.frag4HeadIv = Utils.castView(view, R.id.frag4_head_iv, "field 'frag4HeadIv'", ImageView.class);
    headView = view;
    view.setOnClickListener(new HeadClickListener(this, target));
    // Display-only views are found and cast in one step with findRequiredViewAsType, with no
    // listener.
    target.frag4Nick = Utils.findRequiredViewAsType(source, R.id.frag4_nick, "field 'frag4Nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_edit_iv, "field 'infoEditIv' and method 'clickEditNick'");
    target.infoEditIv = Utils.castView(view, R.id.info_edit_iv, "field 'infoEditIv'", ImageView.class);
    editNickView = view;
    view.setOnClickListener(new NickClickListener(this, target));
    target.infoSexTv = Utils.findRequiredViewAsType(source, R.id.info_sex_tv, "field 'infoSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_sex, "field 'infoSex' and method 'clickSex'");
    target.infoSex = Utils.castView(view, R.id.info_sex, "field 'infoSex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new SexClickListener(this, target));
    target.infoBirthdayTv = Utils.findRequiredViewAsType(source, R.id.info_birthday_tv, "field 'infoBirthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_birthday, "field 'infoBirthday' and method 'clickBirthday'");
    target.infoBirthday = Utils.castView(view, R.id.info_birthday, "field 'infoBirthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new MyInfoBirthdayClickListener(this, target));
    target.infoCountyTv = Utils.findRequiredViewAsType(source, R.id.info_county_tv, "field 'infoCountyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_county_rl, "field 'infoCountyRl' and method 'clickCounty'");
    target.infoCountyRl = Utils.castView(view, R.id.info_county_rl, "field 'infoCountyRl'", RelativeLayout.class);
    countyView = view;
    view.setOnClickListener(new MyInfoCountyClickListener(this, target));
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag4HeadIv = null;
    target.frag4Nick = null;
    target.infoEditIv = null;
    target.infoSexTv = null;
    target.infoSex = null;
    target.infoBirthdayTv = null;
    target.infoBirthday = null;
    target.infoCountyTv = null;
    target.infoCountyRl = null;

    // Listeners are detached through the fields held here, since the target's view fields are
    // already null at this point.
    headView.setOnClickListener(null);
    headView = null;
    editNickView.setOnClickListener(null);
    editNickView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    countyView.setOnClickListener(null);
    countyView = null;
  }
}
