package app.common;

import android.app.Activity;

/**
 * Readies an activity's window before a dialog goes over it.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * Closes the soft keyboard, so the dialog is not shown under or beside it.
     */
    public static void adjustWindow(Activity activity) {
        if (!ActivityUtils.isAlive(activity)) return;
        ActivityUtils.hideKeyboard(activity);
    }
}
