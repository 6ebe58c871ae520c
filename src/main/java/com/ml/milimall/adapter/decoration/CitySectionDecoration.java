/*
 * Draws grey section headers above the first city of each section in a city list, plus a header
 * pinned to the top that shows the section of the first visible item. getItemOffsets reserves
 * header space wherever an item's section differs from the previous one, onDraw paints headers
 * into that space, and onDrawOver paints the pinned header over the content, pushing it up as the
 * next section arrives. The cities list must line up with layout positions, and an optional
 * SideIndexBar is sent the pinned section's first character.
 */
package com.ml.milimall.adapter.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.entity.City;
import com.ml.milimall.view.SideIndexBar;

import java.util.List;

public class CitySectionDecoration extends RecyclerView.ItemDecoration {
    
    private Context context;
    private List<City> cities;
    
    private Paint paint;
    private TextPaint textPaint;
    private Rect textBounds;
    
    private int backgroundColor;
    private int headerHeight;
    
    private int textColor;
    private int textSize;
    private SideIndexBar indexBar;
    
    public CitySectionDecoration(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
        backgroundColor = Color.parseColor("#EDEDED");
        headerHeight = dp2px(32);
        
        textSize = dp2px(15);
        textColor = Color.parseColor("#999999");
        
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        
        textBounds = new Rect();
    }
    
    /**
     * Paints the header band directly above view, from its top minus the top margin up by
     * headerHeight, and draws the section text vertically centred in it; a "#" section uses darker
     * text.
     */
    private void drawSectionHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int pos) {
        int bottom = view.getTop() - params.topMargin;
        int top = bottom - headerHeight;
        
        c.drawRect(left, top, right, bottom, paint);
        
        textPaint.getTextBounds(cities.get(pos).getSection(), 0, cities.get(pos).getSection().length(), textBounds);
        
        String mtv = cities.get(pos).getSection();
        if ("#".equals(mtv)) {
            textPaint.setColor(Color.parseColor("#333333"));
        } else {
            textPaint.setColor(textColor);
        }
        // Baseline is the band bottom minus (headerHeight/2 - textHeight/2); e.g. a 96 px band
        // with 30 px text puts the baseline 33 px above the band bottom, centring the text.
        c.drawText(mtv, view.getPaddingLeft(), view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
        Log.e("tag", "------------ttttt---------->" + mtv);
    }
    
    /**
     * Uses the system display metrics so it can be static; e.g. 32 dp becomes 96 px at density 3.
     */
    public static int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position is used so offsets follow the laid-out order even while adapter updates
        // are pending.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (cities != null && !cities.isEmpty()) {
            // Positions outside the cities list get no header space.
            if (pos > cities.size() - 1 || pos <= -1) return;
            // The first item always starts a section, so it always gets header space.
            if (pos == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // A null section gets no header. Comparing with the previous item's section places
                // headers only where the section changes; e.g. sections A, A, B give headers above
                // items 0 and 2.
                if (null == cities.get(pos).getSection()) return;
                if (!cities.get(pos).getSection().equals(cities.get(pos - 1).getSection())) {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }
    
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int pos = params.getViewLayoutPosition();
            
            // Mirrors getItemOffsets case by case so each header is painted exactly in the space
            // reserved there.
            if (cities == null || cities.isEmpty()) continue;
            if (pos > cities.size() - 1 || pos <= -1) continue;
            
            if (pos == 0) {
                drawSectionHeader(c, paddingLeft, paddingRight, view, params, pos);
            } else {
                if (null == cities.get(pos).getSection()) continue;
                if (!cities.get(pos).getSection().equals(cities.get(pos - 1).getSection())) {
                    drawSectionHeader(c, paddingLeft, paddingRight, view, params, pos);
                }
            }
        }
    }
    
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; nothing is drawn when no item is visible and the
        // position is -1.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0) {
            return;
        }
        if (cities != null && !cities.isEmpty()) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
            View itemView = holder.itemView;
            
            // Only used below to place the hot icon, whose top sits at a third of this value.
            int bottom = parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2);
            String tag = cities.get(pos).getSection();
            boolean flag = false;
            // push the sticky header up when the next section reaches it
            if (pos + 1 < cities.size()) {
                String tag1 = cities.get(pos + 1).getSection();
                if (null != tag && !tag.equals(tag1)) {
                    // When the first visible item ends its section and its bottom is above
                    // headerHeight, the canvas shifts up by the overlap; e.g. a bottom at 40 px
                    // with a 96 px header moves the band up 56 px. flag pairs the save with a
                    // restore.
                    if ((itemView.getHeight() + itemView.getTop()) < headerHeight) {
                        c.save();
                        flag = true;
                        c.translate(0, itemView.getHeight() + itemView.getTop() - headerHeight);
                    }
                }
            }
            
            // The band is drawn at the top padding, over the list content, after any shift.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
            textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
            // The "#" section is shown as a string resource title with an icon, with the text
            // moved 50 px right to clear the icon.
            if ("#".equals(tag)) {
                String title = context.getString(R.string.text_hot_county);
                textPaint.setColor(Color.parseColor("#333333"));
                c.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_hot2), itemView.getPaddingLeft(), bottom / 3, null);
                c.drawText(title, itemView.getPaddingLeft() + 50, parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);
            } else {
                textPaint.setColor(textColor);
                c.drawText(tag, itemView.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);
            }
            Log.e("tag", "------------tt---------->" + tag);
            // Passes the index bar the first character of the pinned section on every draw.
            if (indexBar != null) indexBar.ChatFist("" + tag.charAt(0));
            if (flag) {
                c.restore();
            }
        }
    }
    
    /**
     * Offsets and headers use the new list from the next layout and draw pass.
     */
    public void setData(List<City> cities) {
        this.cities = cities;
    }
    
    public void setIndexBar(SideIndexBar indexBar) {
        this.indexBar = indexBar;
    }
}
