/*
 * Spaces grid items evenly: each column takes a share of the gap on its left and right, and every
 * row after the first gets a top gap.
 */
package com.ml.milimall.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    private int spacing;
    private int spanCount;
    
    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        
        // E.g. spanCount 3 and spacing 30 give left/right 0/20, 10/10 and 20/0, so each gap
        // between neighbouring cells totals 30 and the outer edges get none.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
