/*
 * Binds the settings screen's views to SysSetActivity and attaches one listener class per
 * clickable row, each forwarding to the matching click method. Ten fields are assigned. Eight
 * views get listeners, and each of those views is kept in its own field so unbind can detach it.
 * unbind runs once; a second call throws because target is already null.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class SysSetActivity_ViewBinding implements Unbinder {

  private SysSetActivity target;

  private View englishView;
  private View chineseView;
  private View cleanCacheView;
  private View aboutUsView;
  private View privacyView;
  private View versionView;
  private View modifyPwView;
  private View logoutView;

  /**
   * The decor view is the lookup root, so activity_sys_set must be set before binding, or the
   * first missing id throws.
   */
  public SysSetActivity_ViewBinding(SysSetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SysSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setEnglish = null;
    target.setChinese = null;
    target.setCleanCache = null;
    target.setAboutUs = null;
    target.setRate = null;
    target.setPrivacy = null;
    target.arrowIv = null;
    target.setVersionTv = null;
    target.setVersion = null;
    target.setCacheTv = null;

    // Listener views are held separately from the target's fields, so detaching still works after
    // those fields are nulled above. The password and logout rows never had target fields and
    // exist only here.
    englishView.setOnClickListener(null);
    englishView = null;
    chineseView.setOnClickListener(null);
    chineseView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    modifyPwView.setOnClickListener(null);
    modifyPwView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }

  public SysSetActivity_ViewBinding(SysSetActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, one findRequiredView call is reused:
    // castView checks the type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.set_english, "field 'setEnglish' and method 'clickEnglish'");
    target.setEnglish = Utils.castView(view, R.id.set_english, "field 'setEnglish'", TextView.class);
    englishView = view;
    view.setOnClickListener(new EnglishClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.set_chinese, "field 'setChinese' and method 'clickChinese'");
    target.setChinese = Utils.castView(view, R.id.set_chinese, "field 'setChinese'", TextView.class);
    chineseView = view;
    view.setOnClickListener(new ChineseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.set_clean_cache, "field 'setCleanCache' and method 'clickClearCache'");
    target.setCleanCache = Utils.castView(view, R.id.set_clean_cache, "field 'setCleanCache'", RelativeLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.set_about_us, "field 'setAboutUs' and method 'clickAboutUs'");
    target.setAboutUs = Utils.castView(view, R.id.set_about_us, "field 'setAboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new AboutUsClickListener(this, target));
    // setRate, arrowIv, setVersionTv and setCacheTv are bound as fields only. No listener is
    // attached, so taps on the rate row do nothing through this binding.
    target.setRate = Utils.findRequiredViewAsType(source, R.id.set_rate, "field 'setRate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_privacy, "field 'setPrivacy' and method 'clickPrivacy'");
    target.setPrivacy = Utils.castView(view, R.id.set_privacy, "field 'setPrivacy'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.setVersionTv = Utils.findRequiredViewAsType(source, R.id.set_version_tv, "field 'setVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_version, "field 'setVersion' and method 'clickVersion'");
    target.setVersion = Utils.castView(view, R.id.set_version, "field 'setVersion'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new VersionClickListener(this, target));
    target.setCacheTv = Utils.findRequiredViewAsType(source, R.id.set_cache_tv, "field 'setCacheTv'", TextView.class);
    // The password and logout views are looked up only to attach listeners. The activity has no
    // fields for them, so unbind clears only the listeners.
    view = Utils.findRequiredView(source, R.id.set_modify_pw, "method 'clickModifyPw'");
    modifyPwView = view;
    view.setOnClickListener(new ModifyPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'clickLogoutBtn'");
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
  }
}
