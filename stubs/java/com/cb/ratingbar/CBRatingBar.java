// Stand-in for CBRatingBar (com.cb.ratingbar.CBRatingBar), written from the app's callers: a row
// of five stars filled in proportion to progress / max progress (0..5 by default). It keeps and
// reports the progress; a tap sets it when touch is on (setCanTouch, or the boolean attribute
// starCanTouch in a layout, read by name).
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class CBRatingBar extends View {

    private int starCount = 5;
    private float starMaxProgress = 5f;
    private float starProgress = 0f;
    private boolean canTouch = false;
    private int starSize;
    private int starSpace;
    private int fillColor = Color.parseColor("#DDDDDD");
    private int coverColor = Color.parseColor("#FFB400");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        starSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("starCanTouch".equals(attrs.getAttributeName(i))) {
                    canTouch = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public CBRatingBar setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        return this;
    }

    public CBRatingBar setStarMaxProgress(float starMaxProgress) {
        this.starMaxProgress = starMaxProgress;
        invalidate();
        return this;
    }

    public CBRatingBar setStarProgress(float starProgress) {
        this.starProgress = Math.max(0f, Math.min(starProgress, starMaxProgress));
        invalidate();
        return this;
    }

    public float getStarProgress() {
        return starProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + (starCount - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float filledWidth = starMaxProgress <= 0 ? 0 : starProgress / starMaxProgress * starCount;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            float top = getPaddingTop();
            buildStar(left, top);
            paint.setColor(fillColor);
            canvas.drawPath(starPath, paint);
            float part = Math.max(0f, Math.min(1f, filledWidth - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                paint.setColor(coverColor);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // A touch on star k (counted from 1) sets the progress to k stars.
            float x = event.getX() - getPaddingLeft();
            int star = (int) (x / (starSize + starSpace)) + 1;
            star = Math.max(1, Math.min(starCount, star));
            setStarProgress(starMaxProgress / starCount * star);
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return true;
    }
}
