/*
 * Runnable that calls setFullScreen(false) on the activity held by its TopBarHideListener owner.
 */
package com.ml.milimall.activity;

class ParentRefreshRunnable implements Runnable {

  final TopBarHideListener owner;

  ParentRefreshRunnable(TopBarHideListener owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.activity.setFullScreen(false);
  }
}
