/*
 * Animation listener for the top-bar slide: when the animation starts it makes the top bar
 * visible, so a hidden bar is seen while it slides into place; a null top bar is skipped.
 */
package com.ml.milimall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideAnimatorListener extends AnimatorListenerAdapter {

  final PreviewSlideRunnable slideRunnable;

  SlideAnimatorListener(PreviewSlideRunnable slideRunnable) {
    this.slideRunnable = slideRunnable;
  }

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    if (slideRunnable.activity.topBar != null) {
      slideRunnable.activity.topBar.setVisibility(View.VISIBLE);
    }
  }
}
