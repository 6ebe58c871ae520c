// Stand-in for BGASwipeBackLayout's helper (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper),
// written from the app's callers: it keeps the swipe settings and closes the screen on back and
// after a completed swipe. No edge-swipe tracking, so it never reports sliding.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    public interface Delegate {

        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private static Application application;
    private static List<Class<? extends View>> problemViewClassList;

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean isOnlyTrackingLeftEdge = true;
    private boolean isWeChatStyle = true;
    private int shadowResId;
    private boolean isNeedShowShadow = true;
    private boolean isShadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private boolean isNavigationBarOverlap = false;

    public static void init(Application app, List<Class<? extends View>> problemViews) {
        application = app;
        problemViewClassList = problemViews;
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        this.isOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        this.isWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        this.isNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        this.isShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        this.isNavigationBarOverlap = overlap;
        return this;
    }

    /** A swipe is never in progress here (no drag tracking). */
    public boolean isSliding() {
        return false;
    }

    /** Back key: closes the screen. */
    public void backward() {
        activity.finish();
    }

    /** After a completed swipe: closes the screen without a further animation. */
    public void swipeBackward() {
        activity.finish();
    }
}
