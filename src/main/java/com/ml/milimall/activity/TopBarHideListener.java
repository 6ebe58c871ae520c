package com.ml.milimall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the top bar's slide-out animation, sets the bar to GONE and posts ParentRefreshRunnable 5
 * ms later. It returns early if the activity's topBar field is null.
 */
class TopBarHideListener extends AnimatorListenerAdapter {
    final MyPreviewActivity activity;

    TopBarHideListener(MyPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.activity.topBar == null) {
            return;
        }
        this.activity.topBar.setVisibility(View.GONE);
        this.activity.topBar.postDelayed(new ParentRefreshRunnable(this), 5);
    }
}
