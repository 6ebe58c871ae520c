/*
 * Common base for the app's activities. onCreate registers the activity with the shared
 * AppActivityManager and sets up left-edge swipe-back. It then lets the subclass set its content,
 * and only after that does ButterKnife bind the views and the async and sync data hooks run. Back
 * presses go through the swipe-back helper instead of finishing directly.
 */
package com.ml.milimall.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ml.milimall.MyApplication;
import com.ml.milimall.R;
import com.ml.milimall.utils.AppActivityManager;

/*******************************************************************************
 * base activity
 */
public abstract class BaseActivity extends AppCompatActivity implements DataInitializer, BGASwipeBackHelper.Delegate {

    /**
     * Alias of this, used as the Intent context in openActivity and openActivityForResult.
     */
    protected BaseActivity self = this;
    protected MyApplication app;
    protected BGASwipeBackHelper swipeBackLayout;
    /**
     * Shared singleton tracker; each subclass instance adds itself in onCreate, which lets
     * killAllActivity finish them together.
     */
    public AppActivityManager activityManager =
            AppActivityManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager.addActivity(this);     // 将当前Activity压入栈
        initSwipeBack();
        app = (MyApplication) getApplication();
        initContent(savedInstanceState);       // 初始化Activity内容
        // Binding has to follow initContent, because ButterKnife looks up views in the content
        // view the subclass just set.
        ButterKnife.bind(this);                // 绑定ButterKnife到当前Activity
        // Both data hooks run after binding, so subclass overrides can use the bound views; the
        // async hook is called first.
        initDataAsync();                       // 采用异步方式加载Data
        initDataSync();                        // 采用同步方式加载Data
    }

    /************************************************
     * APP状态
     ************************************************/
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 设置ContentView，初始化View
    protected abstract void initContent(Bundle savedInstanceState);

    @Override
    public void initDataAsync() {
        //子类可覆写
    }

    @Override
    public void initDataSync() {
        //子类可覆写
    }

    /**
     * Returning true makes every subclass swipe-closable unless it overrides this.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    private void initSwipeBack() {
        swipeBackLayout = new BGASwipeBackHelper(this, this);
        swipeBackLayout.setSwipeBackEnable(true);
        swipeBackLayout.setIsOnlyTrackingLeftEdge(true);
        swipeBackLayout.setIsWeChatStyle(true);
        swipeBackLayout.setShadowResId(R.drawable.bga_sbl_shadow);
        swipeBackLayout.setIsNeedShowShadow(true);
        swipeBackLayout.setIsShadowAlphaGradient(true);
        // The fraction of the drag past which a release completes the swipe-back instead of
        // snapping back.
        swipeBackLayout.setSwipeBackThreshold(0.3f);
        swipeBackLayout.setIsNavigationBarOverlap(false);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a swipe is in progress, so a single gesture cannot trigger a
        // second close.
        if (swipeBackLayout.isSliding()) {
            return;
        }
        // backward() replaces the default finish, so pressing back exits through the helper.
        swipeBackLayout.backward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {}

    @Override
    public void onSwipeBackLayoutCancel() {}

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once a swipe completes; the helper then closes the activity.
        swipeBackLayout.swipeBackward();
    }

    public void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(self, targetActivity);
        startActivity(intent);
    }

    /**
     * The result comes back in onActivityResult tagged with requestCode.
     */
    protected void openActivityForResult(Class<?> targetActivity,
            int requestCode) {
        Intent intent = new Intent(self, targetActivity);
        startActivityForResult(intent, requestCode);
    }
}
