/*
 * Draws the 27 labels in equal slots of the padded height, the highlighted one in blue. A touch
 * maps its Y to a slot, then updates currentIndex, the overlay and the listener. ChatFist changes
 * currentIndex from outside without notifying the listener, so list scrolling and touches share
 * one highlight.
 */
package com.ml.milimall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the country list: "#" (hot countries) and A to Z. Touching a letter
 * shows it in the overlay text and reports it; the sticky section header highlights its letter
 * through ChatFist.
 */
public class SideIndexBar extends View {

    /**
     * Array order is slot order: index 0 is "#" at the top and 26 is "Z" at the bottom.
     */
    private static final String[] INDEX_ITEMS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    private int textColor = Color.parseColor("#666666");
    private int textColorSelected = Color.parseColor("#1E88E5");
    /**
     * -1 means nothing is highlighted; ChatFist sets it back to -1 for a letter not in
     * INDEX_ITEMS.
     */
    private int currentIndex = -1;
    private int navigationBarHeight;
    private TextView overlayTextView;
    private IndexChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to px with the display metrics, so the letters follow the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(IndexChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    /**
     * Highlights the index item of the given section letter.
     */
    public void ChatFist(String index) {
        // Linear search; an unknown or null letter leaves position -1, because equals(null) is
        // false.
        int position = -1;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            if (INDEX_ITEMS[i].equals(index)) {
                position = i;
                break;
            }
        }
        // Redraws only when the highlight actually changes.
        if (position != currentIndex) {
            currentIndex = position;
            invalidate();
        }
    }

    private float itemHeight() {
        // Slot height: e.g. 540 px of height with no padding gives 20 px per letter.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Ascent is negative, so subtracting half of ascent plus descent from the slot centre
            // gives a baseline that centres the glyph vertically.
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            paint.setColor(i == currentIndex ? textColorSelected : textColor);
            canvas.drawText(INDEX_ITEMS[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // With no height laid out yet, the touch is consumed without picking a letter.
                if (itemHeight <= 0) {
                    return true;
                }
                // E.g. Y 105 with 20 px slots gives index 5, "E"; touches above or below the bar
                // clamp to "#" or "Z".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= INDEX_ITEMS.length) {
                    index = INDEX_ITEMS.length - 1;
                }
                // DOWN always reports the letter, even one already highlighted by ChatFist; MOVE
                // reports only changes.
                if (index != currentIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overlayTextView != null) {
                    // Only the overlay is hidden; currentIndex stays, so the letter remains
                    // highlighted.
                    overlayTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Gets the letter and its slot position, from 0 to 26.
     */
    public interface IndexChangedListener {
        void onIndexChanged(String index, int position);
    }
}
