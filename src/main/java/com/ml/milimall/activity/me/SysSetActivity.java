/*
 * Settings screen. It shows the app version and cache size, switches between English and Chinese,
 * opens the about and privacy pages, changes the password and logs out. initDataAsync fills the
 * views from SpUtils and CacheManager and asks AppVersionPresenter for the server's version.
 * successData then compares that version with the installed one and sets hasNewVersion, which
 * clickVersion reads to choose between the update dialog and a "latest version" toast. Language
 * choice is read from the "language" preference, with "zh" as the default.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.ForgetPWActivity;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.entity.VersionData;
import com.ml.milimall.presenter.AppVersionPresenter;
import com.ml.milimall.view.VersionView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.CacheManager;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.SpUtils;

//设置
public class SysSetActivity extends BaseActivity2<AppVersionPresenter> implements VersionView {

  @BindView(R.id.set_english)
  TextView setEnglish; //英文
  @BindView(R.id.set_chinese)
  TextView setChinese;//中文
  @BindView(R.id.set_clean_cache)
  RelativeLayout setCleanCache;//清除缓存
  @BindView(R.id.set_about_us)
  RelativeLayout setAboutUs;//关于我们
  @BindView(R.id.set_rate)
  RelativeLayout setRate; //评分
  @BindView(R.id.set_privacy)
  RelativeLayout setPrivacy;//隐私条约
  @BindView(R.id.arrow_iv)
  ImageView arrowIv;//箭头
  @BindView(R.id.set_version_tv)
  TextView setVersionTv; //版本号
  @BindView(R.id.set_version)
  RelativeLayout setVersion; //版本
  @BindView(R.id.set_cache_tv)
  TextView setCacheTv; //设置缓存

  VersionData versionData;
  /**
   * Starts false and is set true only in successData. Until the server reply arrives, tapping the
   * version row shows the "latest version" toast.
   */
  private boolean hasNewVersion = false; //是否有新版本

  //  清除缓存
  @OnClick(R.id.set_clean_cache)
  public void clickClearCache() {

    // The dialog is built with this activity and a layout; creating it is the only step here.
    new ClearCacheDialog(this, context, R.layout.dialog_change_language_layout, true);//显示Dialog
  }

  //  关于我们
  @OnClick(R.id.set_about_us)
  public void clickAboutUs() {

    Intent intent = new Intent(context, H5Activity.class);
    intent.putExtra("title", getString(R.string.text_about_us));
    intent.putExtra("id", "5"); //H5的Id
    startActivity(intent);
  }

  //  隐私条约
  @OnClick(R.id.set_privacy)
  public void clickPrivacy() {

    Intent intent = new Intent(context, H5Activity.class);
    intent.putExtra("title", getString(R.string.text_privacy_policy));
    intent.putExtra("id", "6");  //H5的Id
    startActivity(intent);
  }

  //  版本号码
  @OnClick(R.id.set_version)
  public void clickVersion() {

    // Example: server code 12 against installed 10 sets hasNewVersion, so the tap opens the update
    // dialog. With equal codes it stays false and the toast is shown for about two units of
    // DialogHelper's duration.
    if (hasNewVersion) {
      //需要更新
      new VersionDialog(this, context, R.layout.base_dialog_layout, false); //显示Dialog
    } else {  //已经是最新版本了
      DialogHelper.showMToast(context, getString(R.string.text_the_latest_version), 2);
    }
  }

  //  退出登录
  @OnClick(R.id.logout_btn)
  public void clickLogoutBtn() {

    // Every open activity is closed and the login screen is started, then the stored "token" is
    // removed before this screen finishes.
    activityManager.killAllActivity();
    openActivity(LoginActivity.class);
    SpUtils.remove(context, "token");
    finish();
  }

  //  修改密码
  @OnClick(R.id.set_modify_pw)
  public void clickModifyPw() {

    Intent intent = new Intent(context, ForgetPWActivity.class);
    intent.putExtra("is_change", true);
    startActivity(intent);
  }

  // 英文 --点击界面文字
  @OnClick(R.id.set_english)
  public void clickEnglish() {

    //判断是否更换过语言和默认上次的语言
    if (((String) SpUtils.get(context, "language", "zh")).equals("zh")) {
      // Only a switch away from the current language opens a dialog. Tapping English while "en" is
      // stored does nothing, and type 1 means a switch to English, type 2 a switch to Chinese. A
      // stored value other than "zh" or "en" opens neither dialog.
      showLanguageDialog(1);
    }
  }

  //  中文--点击界面文字
  @OnClick(R.id.set_chinese)
  public void clickChinese() {

    //判断是否更换过语言
    if (((String) SpUtils.get(context, "language", "zh")).equals("en")) {
      showLanguageDialog(2);
    }
  }


  @Override
  public void initDataAsync() {
    super.initDataAsync();
    setTitle(this, getString(R.string.text_sys_set));
    presenter.getVersionData(); //获取版本号
    // Shows the installed version name until successData may replace it with the new-version text.
    setVersionTv.setText("v" + AppUtils.getVersionName(context));
    // The active language is drawn in the darker #333333 and the other in #999999. Any stored
    // value other than "en" is shown as Chinese.
    if (((String) SpUtils.get(context, "language", "zh")).equals("en")) {
      setEnglish.setTextColor(Color.parseColor("#333333"));
      setChinese.setTextColor(Color.parseColor("#999999"));
    } else {
      setEnglish.setTextColor(Color.parseColor("#999999"));
      setChinese.setTextColor(Color.parseColor("#333333"));
    }
    // Cache size is read once here. It is not recomputed in this class after the clear-cache
    // dialog.
    setCacheTv.setText(CacheManager.getInstance().getCacheSize(context));
  }

  @Override
  public void successData(VersionData versionData) { //获取后台版本信息

    if (versionData != null) {
      this.versionData = versionData;
      // Only a strictly higher server code counts as an update. A null reply or an equal or lower
      // code leaves the version text and hasNewVersion unchanged, and nothing resets the flag to
      // false.
      if (versionData.getVersion_code() > AppUtils.getVersionCode(context)) {  //可更新版本
        String versionCode = getString(R.string.text_has_new_version);
        // The string resource is a format pattern that receives the server's version name. The
        // text also turns red to flag the update.
        setVersionTv.setText(String.format(versionCode, versionData.getVersion_name()));
        setVersionTv.setTextColor(getResources().getColor(R.color.cl_red));
        hasNewVersion = true;
      }
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_sys_set);
  }

  @Override
  public AppVersionPresenter initPresenter() {

    return new AppVersionPresenter(this);
  }

  @Override
  public void netWorkConnected() {

  }

  /**
   * The type is passed through to LanguageDialog unchanged: 1 from clickEnglish, 2 from
   * clickChinese.
   */
  private void showLanguageDialog(int type) {

    new LanguageDialog(this, context, R.layout.dialog_change_language_layout, true, type);//显示Dialog
  }
}
