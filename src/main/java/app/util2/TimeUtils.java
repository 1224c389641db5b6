/*
 * Static date and duration formatting helpers, plus a table of localised weekday names. Loading
 * the class runs the static block, which reads seven string resources through the application
 * context; if that context is not yet available, getStringRes throws, so this class must not be
 * touched before the application context is set.
 */
package app.util2;

import art.i8.slhn.R;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util3.ContextKt;

public final class TimeUtils {
    /**
     * Filled by the static block at the end of the class; each name carries a trailing space.
     */
    public static String[] weekdays = new String[7];
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd");
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd");
    public static long minuteMillis = 60000;
    public static long hourMillis = 3600000;
    public static long dayMillis = 86400000;

    /**
     * Throws NullPointerException rather than returning when there is no application context;
     * during class loading this surfaces as ExceptionInInitializerError.
     */
    public static String getStringRes(int resId) {
        if (ContextKt.getAppContext() != null) {
            return ContextKt.getAppContext().getResources().getString(resId);
        } else {
            throw new NullPointerException("#### [TimeTool] Base application is not init!");
        }
    }

    /**
     * Builds a fresh SimpleDateFormat per call; an invalid pattern throws
     * IllegalArgumentException, which is returned as "".
     */
    public static String formatDate(long time, String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(new Date(time));
        } catch (RuntimeException rex) {
            return "";
        }
    }

    /**
     * Hours appear only when non-zero, while minutes and seconds are always at least two digits:
     * 125 gives "02:05", 3725 gives "01:02:05" and 36000 gives "10:00:00".
     */
    public static String formatDuration(long elapsedSeconds) {
        long hours = elapsedSeconds / 3600L;
        long minutes = elapsedSeconds % 3600L / 60L;
        long seconds = elapsedSeconds % 60L;

        StringBuilder duration = new StringBuilder();
        if (hours > 9) duration.append(hours).append(":");
        else if (hours > 0) duration.append("0").append(hours).append(":");

        if (minutes > 9) duration.append(minutes).append(":");
        else duration.append("0").append(minutes).append(":");

        if (seconds > 9) duration.append(seconds);
        else duration.append("0").append(seconds);
        return duration.toString();
    }

    /**
     * No padding, and no part is dropped for non-negative input: 3725 gives "1h2m5s" and 59 gives
     * "0h0m59s".
     */
    public static String formatDurationShort(long elapsedSeconds) {
        long hours = elapsedSeconds / 3600L;
        long minutes = elapsedSeconds % 3600L / 60L;
        long seconds = elapsedSeconds % 60L;

        StringBuilder duration = new StringBuilder();
        if (hours >= 0) duration.append(hours).append("h");

        if (minutes >= 0) duration.append(minutes).append("m");

        if (seconds >= 0) duration.append(seconds).append("s");
        return duration.toString();
    }

    public static String formatDateNullable(Long time, String pattern) {
        // A time of 0 or an empty pattern returns "" without formatting.
        if (time != 0L && !TextUtils.isEmpty(pattern)) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            return formatter.format(new Date(time));
        } else {
            return "";
        }
    }

    static {
        weekdays[0] = getStringRes(R.string.firstWeekday) + " ";
        weekdays[1] = getStringRes(R.string.secondWeekday) + " ";
        weekdays[2] = getStringRes(R.string.thirdWeekday) + " ";
        weekdays[3] = getStringRes(R.string.fourthWeekday) + " ";
        weekdays[4] = getStringRes(R.string.fifthWeekday) + " ";
        weekdays[5] = getStringRes(R.string.sixthWeekday) + " ";
        weekdays[6] = getStringRes(R.string.seventhWeekday) + " ";
    }
}
