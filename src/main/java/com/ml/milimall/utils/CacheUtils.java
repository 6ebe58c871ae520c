/*
 * Reports and clears the image cache Glide keeps in the app cache folder. getCacheSize walks the
 * disk folder recursively with folderSize and turns the byte total into a label with formatSize.
 * clearImageAllCache wipes the memory and disk caches, each on the thread Glide needs. The single
 * shared instance holds no state.
 */
package com.ml.milimall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (memory and the disk folder under cache/).
 */
public class CacheUtils {

    private static final CacheUtils instance = new CacheUtils();

    public static CacheUtils getInstance() {
        return instance;
    }

    /** Clears the memory cache on the main thread and the disk cache on a background thread. */
    public void clearImageAllCache(Context context) {
        // The application context keeps the posted runnable and the thread from holding on to an
        // activity.
        final Context app = context.getApplicationContext();
        // Glide's clearMemory must run on the main thread, so a call from elsewhere is posted
        // there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(app).clearMemory();
                }
            });
        }
        // clearDiskCache must not run on the main thread, so it gets its own thread; a
        // getCacheSize call made right afterwards may still count files not yet deleted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
            }
        }).start();
    }

    /** Size of Glide's disk cache folder, e.g. "0B", "12.34KB", "1.50MB". */
    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        return formatSize(folderSize(dir));
    }

    private static long folderSize(File file) {
        // A missing folder is neither a file nor listable, so it sums to 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Each unit step divides by 1024: 1536 bytes becomes 1.5 KB, printed as "1.50KB".
        // Locale.US keeps the decimal separator a dot on every device.
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
