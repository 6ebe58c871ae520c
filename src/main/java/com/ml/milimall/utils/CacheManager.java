package com.ml.milimall.utils;

import android.content.Context;

/**
 * Same cache size as CacheUtils (the label must not jump after clearing).
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public String getCacheSize(Context context) {
        return CacheUtils.getInstance().getCacheSize(context);
    }
}
