package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import app.network.NetworkUtil;
import app.prefs2.UserHawkPrefs;
import app.router.ActivityStack;
import com.syrovio.commonmodule.router.navigation.Navigation;

/**
 * Login state checks, and a guard that lets a login prompt or guarded action through at most
 * once a second.
 */
public final class LoginChecker {
    private static final long GUARD_INTERVAL_MS = 1000;
    private static long lastAllowedAt;
    private static long lastNetworkCheckAt;
    private static boolean lastNetworkState;

    private LoginChecker() {
    }

    public static boolean isLoggedIn() {
        return UserHawkPrefs.INSTANCE.hasValidUserId();
    }

    /**
     * True when logged in; otherwise opens the login page and gives false.
     */
    public static boolean checkLogin() {
        if (isLoggedIn()) return true;
        Navigation.INSTANCE.navigateToUrl(getContext(), "/module_uc/activity/loginActivity");
        return false;
    }

    /**
     * False when the last call that gave true was less than a second ago.
     */
    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (lastAllowedAt != 0 && now - lastAllowedAt < GUARD_INTERVAL_MS) return false;
        lastAllowedAt = now;
        return true;
    }

    /**
     * The top activity, or the application when no activity is open.
     */
    public static Context getContext() {
        Activity top = ActivityStack.INSTANCE.getTopActivity();
        return top != null ? top : NetworkUtil.getAppContext();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * The network state, read again only when the last reading is older than maxAgeMs.
     */
    public static synchronized boolean isNetworkAvailable(long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastNetworkCheckAt == 0 || now - lastNetworkCheckAt >= maxAgeMs) {
            lastNetworkState = NetworkUtil.isNetworkAvailable(null);
            lastNetworkCheckAt = now;
        }
        return lastNetworkState;
    }
}
