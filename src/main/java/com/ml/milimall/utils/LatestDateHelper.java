/*
 * Formats the current Calendar into DAYS date maps, advancing it one day after each entry, so
 * today comes first. The context argument is not read.
 */
package com.ml.milimall.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The next few days, as {"date": "yyyy-MM-dd"} maps starting with today.
 */
public class LatestDateHelper {

    private static final int DAYS = 3;

    public static List<Map<String, String>> getLatestTime(Context context) {
        // Locale.US keeps the digits Western whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < DAYS; i++) {
            Map<String, String> day = new HashMap<String, String>();
            day.put("date", format.format(calendar.getTime()));
            list.add(day);
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the 31st becomes the 1st
            // of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
