package com.ml.milimall.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured text spans.
 */
public class SpanUtils {

    /** text with [start, end) in color; an invalid range (e.g. start -1) leaves the text plain. */
    public static SpannableString setColorFont(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        int to = Math.min(end, text.length());
        if (start >= 0 && start < to) {
            spannable.setSpan(new ForegroundColorSpan(color), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
