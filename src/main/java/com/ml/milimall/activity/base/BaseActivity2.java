/*
 * Sets up each MVP screen in a fixed order: the saved language is applied, the subclass presenter
 * is created and linked back to the screen, then the subclass builds its views. It also answers
 * the BaseView calls with toasts and one reused progress dialog. On destroy it dismisses that
 * dialog and detaches the presenter.
 */
package com.ml.milimall.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ml.milimall.R;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.SpUtils;
import com.ml.milimall.view.BaseView;

import java.util.Locale;

/*******************************************************************************
 * base activity of the MVP screens: creates the presenter, applies the saved
 * language, shows toasts and the progress dialog, sets the shared title bar
 */
public abstract class BaseActivity2<P extends BasePresenter> extends BaseActivity implements BaseView {

    public P presenter;
    /**
     * Both context and activity point at this screen, for helpers that want either type.
     */
    public Activity context;
    public AppCompatActivity activity;
    /**
     * Created on the first show and reused afterwards; hideProgress only dismisses it.
     */
    private ProgressDialog progressDialog;

    // BaseActivity.onCreate calls this, then ButterKnife.bind, initDataAsync and initDataSync
    @Override
    protected void initContent(Bundle savedInstanceState) {
        context = activity = this;
        applyLanguage();                       // 语言要在setContentView之前设置
        // A subclass may return null; the presenter link is then skipped, and so is detach in
        // onDestroy.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.activity = this;
        }
        initView(savedInstanceState);          // 子类在这里setContentView
    }

    // 设置ContentView，初始化View
    protected void initView(Bundle savedInstanceState) {
    }

    public abstract P initPresenter();

    public abstract void netWorkConnected();

    /**
     * The saved "language" ("zh" or "en") picks the resources of each screen; nothing saved keeps
     * the system language.
     */
    private void applyLanguage() {
        // Concatenating with "" turns any stored value into a string, so a null result becomes
        // "null" and, like any other value but "zh" or "en", keeps the system language.
        String language = SpUtils.get(this, "language", "") + "";
        Locale locale;
        if ("zh".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            return;
        }
        Resources resources = getResources();
        // The configuration is copied so the live one changes only through updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * 设置标题栏文字
     */
    public void setTitle(Activity a, String title) {
        // The lookup is null when the given screen has no shared title bar, and then nothing is
        // set.
        TextView titleTv = (TextView) a.findViewById(R.id.base_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 标题栏返回键 (android:onClick="back" in the shared title bar): closes the screen the way the
     * back key does.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void toast(CharSequence content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String content) {
        showProgressDialog(content, true);
    }

    @Override
    public void showProgress(Progress progress, boolean canCancel) {
        // The Progress value is not used: the dialog shows no message and only canCancel is
        // honoured.
        showProgressDialog(null, canCancel);
    }

    @Override
    public void showProgress(Progress progress) {
        showProgressDialog(null, true);
    }

    private void showProgressDialog(String content, boolean canCancel) {
        // A finishing screen gets no dialog, since its window is on its way out.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(content);
        progressDialog.setCancelable(canCancel);
        // Touches outside never close the dialog; only the back key does, and only when canCancel
        // is true.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the closing
        // window.
        hideProgress();
        // 回调在view为空时不再处理
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
