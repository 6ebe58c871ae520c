/*
 * Slides MyPreviewActivity's top and bottom bars from their current vertical offset back to 0 over
 * 300 ms, attaching SlideAnimatorListener so the top bar is made visible as it starts.
 */
package com.ml.milimall.activity;

import android.animation.ObjectAnimator;

class PreviewSlideRunnable implements Runnable {

  final MyPreviewActivity activity;

  PreviewSlideRunnable(MyPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // When topBar is null, neither bar is animated.
    if (activity.topBar != null) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(
          activity.topBar,
          "translationY",
          activity.topBar.getTranslationY(),
          0)
          .setDuration(300);
      animator.addListener(new SlideAnimatorListener(this));
      animator.start();

      ObjectAnimator.ofFloat(
          activity.bottomBar,
          "translationY",
          activity.bottomBar.getTranslationY(),
          0)
          .setDuration(300)
          .start();
    }
  }
}
