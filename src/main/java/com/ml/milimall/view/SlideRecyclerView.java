/*
 * A down touch records its start point and reports pragentIndex. It closes a menu open on another
 * row and takes the touched row as flingView if that row has more than one child. A horizontal
 * drag past touchSlop makes onInterceptTouchEvent claim the gesture. onTouchEvent then scrolls
 * flingView between 0 and menuWidth until the finger lifts, when the row snaps open or shut and
 * openView is set.
 */
package com.ml.milimall.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list whose rows slide left to show their last child (the delete menu). Sliding works only
 * while setOpenSlide(true); a touch down reports the index of the parent row, so the other lists
 * can close their menus.
 */
public class SlideRecyclerView extends RecyclerView {

    private boolean openSlide;
    /**
     * -1 until setPragentIndex is called; passed back unchanged on each down touch.
     */
    private int pragentIndex = -1;
    private OnDownIndexListener clickDownIndex;
    /**
     * Minimum drag in px before a move can count as a slide.
     */
    private final int touchSlop;
    /**
     * The row being slid, and the row whose menu is open.
     */
    private ViewGroup flingView;
    private ViewGroup openView;
    private int menuWidth;
    /**
     * firstX and firstY decide the drag direction against the down point; lastX tracks each
     * incremental step.
     */
    private float firstX;
    private float firstY;
    private float lastX;
    /**
     * True from the moment the gesture is intercepted until UP or CANCEL.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOpenSlide(boolean openSlide) {
        this.openSlide = openSlide;
        // Disabling slides also folds away any open menu.
        if (!openSlide) {
            closeMenu();
        }
    }

    public void setPragentIndex(int pragentIndex) {
        this.pragentIndex = pragentIndex;
    }

    public void setClickDownIndex(OnDownIndexListener clickDownIndex) {
        this.clickDownIndex = clickDownIndex;
    }

    /**
     * Slides the open row back.
     */
    public void closeMenu() {
        if (openView != null) {
            openView.scrollTo(0, 0);
            openView = null;
        }
        // Also resets a row left part-way slid that was never recorded as open.
        if (flingView != null && flingView.getScrollX() != 0) {
            flingView.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickDownIndex != null) {
                    // Fires on every down, before any slide check, so the listener can close menus
                    // in other lists.
                    clickDownIndex.clickDownIndex(pragentIndex);
                }
                firstX = lastX = x;
                firstY = y;
                sliding = false;
                View child = findChildViewUnder(x, y);
                // A touch on another row closes the open menu first.
                if (openView != null && openView != child) {
                    closeMenu();
                }
                // A row with a single child has no menu; flingView null disables sliding for this
                // gesture.
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
                    flingView = (ViewGroup) child;
                    // The width is read at down time; a menu not yet laid out gives 0, which
                    // blocks the slide.
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                } else {
                    flingView = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (openSlide && flingView != null && menuWidth > 0) {
                    float dx = Math.abs(x - firstX);
                    float dy = Math.abs(y - firstY);
                    // E.g. with touchSlop 16, dx 30 and dy 10 starts a slide, while dx 30 and dy
                    // 40 stays a vertical list scroll.
                    if (dx > touchSlop && dx > dy) {
                        sliding = true;
                        // lastX restarts at the intercept point, so the first scroll step does not
                        // jump by the slop distance.
                        lastX = x;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && flingView != null) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Dragging left grows scrollX: with menuWidth 200 and scrollX 150, moving 80
                    // px left gives 230, clamped to 200.
                    int scrollX = flingView.getScrollX() + (int) (lastX - x);
                    if (scrollX < 0) {
                        scrollX = 0;
                    } else if (scrollX > menuWidth) {
                        scrollX = menuWidth;
                    }
                    flingView.scrollTo(scrollX, 0);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open past half of the menu width, otherwise closed.
                    if (flingView.getScrollX() >= menuWidth / 2) {
                        flingView.scrollTo(menuWidth, 0);
                        openView = flingView;
                    } else {
                        flingView.scrollTo(0, 0);
                        openView = null;
                    }
                    sliding = false;
                    break;
            }
            // Every event of a slide is consumed, so the list itself does not scroll meanwhile.
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Receives pragentIndex on each down touch.
     */
    public interface OnDownIndexListener {
        void clickDownIndex(int position);
    }
}
