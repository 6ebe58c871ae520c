/*
 * Builds a RecyclerView decoration that reserves a thin strip under each item in getItemOffsets
 * and paints it in onDraw; both use skips, so reserved space and drawn line always match. Skip
 * counts are set by chained setters and default to 0, which gives every item a divider.
 */
package com.ml.milimall.common;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * List dividers: a 0.5dp #EDEDED line under each item, except the first startSkipCount items and
 * the last endSkipCount items.
 */
public class DividerUtils {

    public static ShapeDivider newShapeDivider() {
        return new ShapeDivider();
    }

    public static class ShapeDivider extends RecyclerView.ItemDecoration {

        private final Paint paint;
        private final int dividerHeight;
        private int startSkipCount;
        private int endSkipCount;

        /**
         * At density 3, 0.5dp is 1.5px and truncates to 1; at density 1 it is 0.5px, truncates to
         * 0 and is raised to 1 by the max.
         */
        public ShapeDivider() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#EDEDED"));
            // No Context here, so the system metrics; at least one pixel.
            dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                    Resources.getSystem().getDisplayMetrics()));
        }

        public ShapeDivider setStartSkipCount(int startSkipCount) {
            this.startSkipCount = startSkipCount;
            return this;
        }

        public ShapeDivider setEndSkipCount(int endSkipCount) {
            this.endSkipCount = endSkipCount;
            return this;
        }

        private boolean skips(int position, int itemCount) {
            // A view with no adapter position is skipped. With 10 items, start 1 and end 2,
            // positions 1 to 7 get a divider, while 0, 8 and 9 do not.
            return position == RecyclerView.NO_POSITION || position < startSkipCount || position >= itemCount - endSkipCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (!skips(parent.getChildAdapterPosition(view), state.getItemCount())) {
                outRect.bottom = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The line spans the list's inner width and starts at the child's bottom edge, inside
            // the offset reserved in getItemOffsets.
            int right = parent.getWidth() - parent.getPaddingRight();
            int itemCount = state.getItemCount();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!skips(parent.getChildAdapterPosition(child), itemCount)) {
                    c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
                }
            }
        }
    }
}
