/*
 * Touch listener for Fragment3 that calls closeAll(-1) on the order adapter on each touch.
 */
package com.ml.milimall.fragment;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements View.OnTouchListener {
    final Fragment3 owner;

    FragmentTouchListener(Fragment3 fragment3) {
        this.owner = fragment3;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.orderAdapter.closeAll(-1);
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        return false;
    }
}
