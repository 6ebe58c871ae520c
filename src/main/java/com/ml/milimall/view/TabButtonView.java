/*
 * Builds its children in code: a centred vertical column of icon and label, plus a badge TextView
 * aligned to the top. updateState swaps the icon, the label colour and the view's selected flag.
 * The three badge setters all call updateBadge, which reads every badge field, so they can be set
 * in any order. The constructor calls updateState once, so the unselected look shows before any
 * setter runs.
 */
package com.ml.milimall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.milimall.R;

/**
 * One bottom tab of the main screen: icon, label and an unread badge. Icons, label and colours
 * come from the XML attributes; selecting the tab shows the selected icon and colour.
 */
public class TabButtonView extends RelativeLayout {

    private ImageView iconIv;
    private TextView labelTv;
    private TextView unreadTv;
    private Drawable iconNormal;
    private Drawable iconSelected;
    /**
     * Defaults used when the XML omits the colour attribute or the view is created in code.
     */
    private int textColorNormal = Color.parseColor("#999999");
    private int textColorSelected = Color.parseColor("#E4393C");
    private boolean selectTab;
    /**
     * The badge shows only while this is true; false hides it whatever the type and text.
     */
    private boolean showUnreadMsg;
    /**
     * 2 shows the count text in the badge; any other type shows a plain dot.
     */
    private int unreadType;
    /**
     * Displayed only when unreadType is 2.
     */
    private String unreadMsgText;

    public TabButtonView(Context context) {
        this(context, null);
    }

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence text = null;
        // A view created in code (attrs null) keeps a null label, no icons and the default
        // colours.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabButtonView);
            text = a.getText(R.styleable.TabButtonView_tbv_text);
            iconNormal = a.getDrawable(R.styleable.TabButtonView_tbv_icon_normal);
            iconSelected = a.getDrawable(R.styleable.TabButtonView_tbv_icon_selected);
            textColorNormal = a.getColor(R.styleable.TabButtonView_tbv_text_color_normal, textColorNormal);
            textColorSelected = a.getColor(R.styleable.TabButtonView_tbv_text_color_selected, textColorSelected);
            // The TypedArray is recycled only after every attribute has been read.
            a.recycle();
        }

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        iconIv = new ImageView(context);
        // Fixed 24dp square, whatever the drawable's own size.
        body.addView(iconIv, new LinearLayout.LayoutParams(dp(24), dp(24)));
        labelTv = new TextView(context);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        labelTv.setText(text);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(2);
        body.addView(labelTv, labelParams);
        LayoutParams bodyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bodyParams.addRule(CENTER_IN_PARENT);
        addView(body, bodyParams);

        unreadTv = new TextView(context);
        unreadTv.setTextColor(Color.WHITE);
        unreadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        unreadTv.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#E4393C"));
        // This radius rounds the count badge, at least 16dp high, into a pill and the 8dp dot into
        // a circle.
        badge.setCornerRadius(dp(8));
        unreadTv.setBackground(badge);
        // Hidden until setShowUnreadMsg(true).
        unreadTv.setVisibility(View.GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeParams.addRule(ALIGN_PARENT_TOP);
        badgeParams.addRule(CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(24);
        badgeParams.topMargin = dp(2);
        addView(unreadTv, badgeParams);

        updateState();
    }

    private int dp(int value) {
        // E.g. on a 3x-density screen dp(24) is 72 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSelectTab(boolean selectTab) {
        this.selectTab = selectTab;
        updateState();
    }

    public void setShowUnreadMsg(boolean showUnreadMsg) {
        this.showUnreadMsg = showUnreadMsg;
        updateBadge();
    }

    public void setUnreadType(int unreadType) {
        this.unreadType = unreadType;
        updateBadge();
    }

    public void setUnreadMsgText(String unreadMsgText) {
        this.unreadMsgText = unreadMsgText;
        updateBadge();
    }

    private void updateState() {
        // Falls back to iconNormal when no selected icon was given.
        iconIv.setImageDrawable(selectTab && iconSelected != null ? iconSelected : iconNormal);
        labelTv.setTextColor(selectTab ? textColorSelected : textColorNormal);
        // ViewGroup.setSelected passes the state to the children too, so state-list drawables in
        // them follow the selection.
        setSelected(selectTab);
    }

    private void updateBadge() {
        if (!showUnreadMsg) {
            unreadTv.setVisibility(View.GONE);
            return;
        }
        // E.g. type 2 with "5" gives a pill at least 16dp wide with 4dp side padding, while type 0
        // with "5" gives an empty 8dp dot.
        if (unreadType == 2) {
            unreadTv.setText(unreadMsgText);
            unreadTv.setMinWidth(dp(16));
            unreadTv.setMinHeight(dp(16));
            unreadTv.setPadding(dp(4), 0, dp(4), 0);
        } else {
            unreadTv.setText("");
            unreadTv.setMinWidth(dp(8));
            unreadTv.setMinHeight(dp(8));
            unreadTv.setPadding(0, 0, 0, 0);
        }
        unreadTv.setVisibility(View.VISIBLE);
    }
}
