/*
 * Runs the four-tab home screen. Four TabButtonViews switch between four fragments that share one
 * container. Each fragment is created on its first selection and after that is only hidden or
 * shown. currentTab and the four fragment fields are shared by onClick, initDataSync and
 * onAttachFragment. showFragment hides every fragment already created before showing the chosen
 * one. The activity also registers a broadcast receiver, refreshes member info on each resume,
 * exits after two quick back presses, and hides the keyboard when a touch lands outside the
 * focused text field.
 */
package com.ml.milimall.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.fragment.Fragment1;
import com.ml.milimall.fragment.Fragment2;
import com.ml.milimall.fragment.Fragment3;
import com.ml.milimall.fragment.Fragment4;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;
import com.ml.milimall.view.TabButtonView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    @BindView(R.id.main_tab_1)
    TabButtonView mainTab1;
    @BindView(R.id.main_tab_2)
    TabButtonView mainTab2;
    @BindView(R.id.main_tab_3)
    TabButtonView mainTab3;
    @BindView(R.id.main_tab_4)
    TabButtonView mainTab4;

    /**
     * Starts at 1 because initDataSync shows tab 1 without setting this field. onClick compares
     * against it, so tapping the current tab does nothing.
     */
    int currentTab = 1;//1号标签1，2号标签2，3号标签3，4号标签4
    Fragment1 fragment1;//tab1中显示的fragment
    Fragment2 fragment2;//tab2中显示的fragment
    Fragment3 fragment3;//tab3中显示的fragment
    Fragment4 fragment4;//tab4中显示的fragment
    private long lastBackPressTime;//上次点击返回键的时间

    private BroadcastReceiver exitReceiver = new MainBroadcastReceiver(this);

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void initDataSync() {
        super.initDataSync();
        // The receiver listens for these three actions. onDestroy unregisters this same instance,
        // so the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction("com.ml.milimall.activity.MainActivity.kill_all");
        filter.addAction("com.ml.milimall.activity.MainActivity.intent_tab");
        filter.addAction("com.ml.milimall.service.BROADCAST");
        registerReceiver(exitReceiver, filter);

        // If onAttachFragment has already captured a restored Fragment1, it is only shown, so a
        // second copy is never added to the container.
        updateTabState(mainTab1);
        if (fragment1 == null) {
            fragment1 = new Fragment1();
            addFragment(fragment1);
            showFragment(fragment1);
        } else {
            showFragment(fragment1);
        }

        mainTab1.setOnClickListener(this);
        mainTab2.setOnClickListener(this);
        mainTab3.setOnClickListener(this);
        mainTab4.setOnClickListener(this);

        // The language prompt is posted 300 ms later, and only when no language is stored yet and
        // the launching intent does not carry flag=true.
        if (TextUtils.isEmpty(SpUtils.get(this, "language", "") + "") && !getIntent().getBooleanExtra("flag", false)) {
            mainTab1.postDelayed(new MainActivityRunnable(this), 300);
        }
    }

    final void showLanguageDialog() {
        new LanguageDialog(this, activity, R.layout.dialog_language_layout, false);
    }

    @Override
    public void netWorkConnected() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("tag", "----->" + requestCode + "------------->" + resultCode);
        // Results are forwarded only to tab 3's fragment, and only while tab 3 is current.
        if (currentTab == 3 && fragment3 != null) {
            fragment3.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // The fragment manager calls this for every fragment it attaches, including ones it
        // restores when the activity is recreated. Capturing them here lets the null checks
        // elsewhere reuse them instead of adding duplicates. The null guards keep the first
        // instance of each type.
        if (fragment1 == null && fragment instanceof Fragment1) {
            this.fragment1 = (Fragment1) fragment;
        }
        if (fragment2 == null && fragment instanceof Fragment2) {
            this.fragment2 = (Fragment2) fragment;
        }
        if (fragment3 == null && fragment instanceof Fragment3) {
            this.fragment3 = (Fragment3) fragment;
        }
        if (fragment4 == null && fragment instanceof Fragment4) {
            this.fragment4 = (Fragment4) fragment;
        }
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same steps: ignore a tap on the current tab; otherwise record the
        // tab, add its fragment on first use, show it with the rest hidden, and move the
        // highlight.
        switch (v.getId()) {
            case R.id.main_tab_1:
                if (currentTab != 1) {
                    currentTab = 1;
                    if (fragment1 == null) {
                        fragment1 = new Fragment1();
                        addFragment(fragment1);
                        showFragment(fragment1);
                    } else {
                        showFragment(fragment1);
                    }
                    updateTabState(mainTab1);
                }
                break;
            case R.id.main_tab_2:
                if (currentTab != 2) {
                    currentTab = 2;
                    if (fragment2 == null) {
                        fragment2 = new Fragment2();
                        addFragment(fragment2);
                        showFragment(fragment2);
                    } else {
                        showFragment(fragment2);
                    }
                    updateTabState(mainTab2);
                }
                break;
            case R.id.main_tab_3:
                if (currentTab != 3) {
                    currentTab = 3;
                    if (fragment3 == null) {
                        fragment3 = new Fragment3();
                        addFragment(fragment3);
                        showFragment(fragment3);
                    } else {
                        showFragment(fragment3);
                    }
                    updateTabState(mainTab3);
                }
                break;
            case R.id.main_tab_4:
                if (currentTab != 4) {
                    currentTab = 4;
                    if (fragment4 == null) {
                        fragment4 = new Fragment4();
                        addFragment(fragment4);
                        showFragment(fragment4);
                    } else {
                        showFragment(fragment4);
                    }
                    updateTabState(mainTab4);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }


    /**
     * 点击返回键退出的时候
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit the process. A press at t=10000 shows the toast and
            // stores 10000. A second press at 11500 gives 1500, which is not above 2000, so
            // System.exit runs; at 12500 it would give 2500 and only toast again.
            // lastBackPressTime starts at 0, so the first press always toasts.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, R.string.text_exit_app, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Member info is requested on every resume, so returning from another screen refreshes it.
        getData();
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("http://manage.shop.example/api/web/index.php/v1/member/member-info", new UnreadCountCallback(this), params);
    }





    //添加一个fragment
    public void addFragment(Fragment fragment) {
        // Each caller here follows this with showFragment. commitAllowingStateLoss lets the add go
        // through even after state has been saved, but the change may then be missing from that
        // saved state.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    //展示一个fragment
    public void showFragment(Fragment fragment) {
        // The target is hidden along with the others and then shown in the same transaction, so
        // only the target is visible after the commit.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragment1 != null) {
            fragmentTransaction.hide(fragment1);
        }
        if (fragment2 != null) {
            fragmentTransaction.hide(fragment2);
        }
        if (fragment3 != null) {
            fragmentTransaction.hide(fragment3);
        }
        if (fragment4 != null) {
            fragmentTransaction.hide(fragment4);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }



    /**
     * All four highlights are cleared first, so only one tab is ever highlighted.
     */
    void updateTabState(TabButtonView tabSelected) {
        mainTab1.setSelectTab(false);
        mainTab2.setSelectTab(false);
        mainTab3.setSelectTab(false);
        mainTab4.setSelectTab(false);
        tabSelected.setSelectTab(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so each gesture tests once. The event is still
        // passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in the window; strict comparisons make the edges count as outside. For example, a
     * field at (100,200) sized 300x50 spans x 100–400 and y 200–250, so a touch at (150,260) is
     * outside. A null focus returns false, so dispatchTouchEvent never calls getWindowToken on
     * null.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean hideKeyboard = false;
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
            } else {
                hideKeyboard = true;
            }
        }
        return hideKeyboard;
    }

    private void hideKeyboard(IBinder binder) {
        // A view detached from a window has no token, and then nothing is hidden.
        if (binder != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
