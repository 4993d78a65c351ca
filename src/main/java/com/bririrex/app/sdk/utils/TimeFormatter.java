package com.bririrex.app.sdk.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Locale;

public class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Sleeps without throwing; an interrupt ends the sleep early and keeps the interrupt flag set.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Within the last day a relative text such as "5 minutes ago"; older (or future) times show
     * the date and time, with the year only when it is not the current one.
     */
    public static CharSequence format(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        if (diff >= 0 && diff < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(timeMillis, now, DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE);
        }
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) != current.get(Calendar.YEAR)) {
            flags |= DateUtils.FORMAT_SHOW_YEAR;
        }
        return DateUtils.formatDateTime(context, timeMillis, flags);
    }

    /**
     * "mm:ss" below an hour, "h:mm:ss" from an hour on. Negative values count as 0.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
