/*
 * Full-screen image preview opened for a result. openActivity passes the image list through a
 * static field rather than the intent. onCreate takes the list and clears the field, or reads it
 * from the saved bundle after recreation. A pager shows the images, and top and bottom bars slide
 * out in hideBars and back through showBars. finish always returns result code 18 with whether the
 * user confirmed.
 */
package com.ml.milimall.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.imageselector.view.MyViewPager;
import com.ml.milimall.R;
import com.ml.milimall.adapter.PreviewPagerAdapter;

import java.util.ArrayList;

public class MyPreviewActivity extends AppCompatActivity {

    /**
     * Holds the list only between openActivity and the next onCreate. It is cleared there so the
     * static field does not keep the list alive.
     */
    private static ArrayList<String> pendingImages;

    ArrayList<String> images;
    boolean barsVisible = true;
    private MyViewPager viewPager;
    TextView indicatorText;
    private FrameLayout confirmButton;
    RelativeLayout topBar;
    RelativeLayout bottomBar;
    boolean confirmed = false;

    public static int getStatusBarHeight(Context context) {

        int result = 0;

        // Looks up the platform's status bar height; it returns 0 when that resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void openActivity(Activity activity, ArrayList<String> images, int position) {
        pendingImages = images;
        Intent intent = new Intent(activity, MyPreviewActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 18);
    }

    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("is_confirm", confirmed);
        // Result code 18 is set on every close, so callers tell confirm from back by the
        // is_confirm extra, not by the code.
        setResult(18, intent);
        super.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        setFullScreen(true);
        // On recreation the static field is already cleared, so the list must come from the bundle
        // that onSaveInstanceState wrote.
        this.images = savedInstanceState != null
                ? savedInstanceState.getStringArrayList("images") : pendingImages;
        pendingImages = null;
        Intent intent = this.getIntent();
        this.initStatusBar();
        this.initViews();
        this.bindClicks();
        this.initPager();
        this.indicatorText.setText("1/" + this.images.size());
        this.viewPager.setCurrentItem(intent.getIntExtra("position", 0));
        this.confirmButton.setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("images", this.images);
    }

    private void initViews() {
        this.viewPager = (MyViewPager) this.findViewById(R.id.vp_image);
        this.indicatorText = (TextView) this.findViewById(R.id.tv_indicator);
        this.confirmButton = (FrameLayout) this.findViewById(R.id.btn_confirm);
        this.topBar = (RelativeLayout) this.findViewById(R.id.rl_top_bar);
        this.bottomBar = (RelativeLayout) this.findViewById(R.id.rl_bottom_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.topBar.getLayoutParams();
        // The layout draws under the status bar, so the top bar is pushed down by the status bar
        // height to stay visible.
        params.topMargin = getStatusBarHeight(this);
        this.topBar.setLayoutParams(params);
    }

    private void initPager() {
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(this, this.images);
        this.viewPager.setAdapter(adapter);
        adapter.setOnItemClickListener(new PreviewItemClickListener(this));
        this.viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#373c3d"));
        }

    }

    void showBars() {
        this.barsVisible = true;
        this.setFullScreen(true);
        // The bars are slid back in 100 ms later by PreviewSlideRunnable.
        this.topBar.postDelayed(new PreviewSlideRunnable(this), 100L);
    }

    /**
     * true only lets content lay out under the status bar and keeps the bar visible. false adds
     * SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar as well.
     */
    void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }


    private void bindClicks() {
        this.findViewById(R.id.btn_back).setOnClickListener(new PreviewCloseListener(this));
        this.confirmButton.setOnClickListener(new PreviewDoneListener(this));
    }

    void hideBars() {
        this.barsVisible = false;
        final RelativeLayout topBar = this.topBar;
        // The top bar slides up by its own height and the bottom bar slides down by its own, both
        // over 300 ms. TopBarHideListener hides the top bar once its animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topBar, "translationY", 0.0F, -topBar.getHeight()).setDuration(300L);
        animator.addListener(new TopBarHideListener(this));
        animator.start();
        final RelativeLayout bottomBar = this.bottomBar;
        ObjectAnimator.ofFloat(bottomBar, "translationY", 0.0F, bottomBar.getHeight()).setDuration(300L).start();
    }
}
