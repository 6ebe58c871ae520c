/*
 * Declares only the two standard constructors, so it behaves as a plain ViewPager; the
 * AttributeSet one allows XML inflation.
 */
package com.ml.milimall.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the refund/exchange record tabs.
 */
public class IndexViewPager extends ViewPager {

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
