/*
 * Holds a global logging switch, off until setEnabled(true), and a default tag; each output helper
 * checks the switch first and does nothing while it is off. Messages pass through emptyIfNull,
 * which maps null to "".
 */
package app.util2;

import android.text.TextUtils;

public final class LogUtils {
    public static boolean enabled;
    public static String tag = "LogTool";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void printTrace(Throwable exception) {
        if (isEnabled()) {
            exception.printStackTrace();
        }

    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static String emptyIfNull(String message) {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public static void debug(String message) {
        debugWithTag(tag, message);
    }

    public static void debugWithTag(String tag, String message) {
        if (!isEnabled()) {
            return;
        } else {
            emptyIfNull(message);
        }
    }

    public static void info(String message) {
        logWithTag(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        if (!isEnabled()) {
            return;
        } else {
            printChunked(tag, emptyIfNull(message));
        }
    }

    public static void printChunked(String tag, String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }

        // The chunk size shrinks with the tag length: with the default tag "LogTool" (7
        // characters) the limit is 1994, so a 5000-character message is walked as 1994, 1994 and a
        // final 1012.
        int limit = 2001 - (TextUtils.isEmpty(tag) ? "" : tag).length();
        // walk the message in pieces of at most limit characters
        for (; log.length() > limit; log = log.substring(limit)) {
            log.substring(0, limit);
        }
    }

}
