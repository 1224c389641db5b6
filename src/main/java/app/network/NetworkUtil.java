package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util3.ContextKt;

/**
 * Whether the device has a connected network, read from ConnectivityManager.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static Context getAppContext() {
        return ContextKt.getCurrentApplication();
    }

    /**
     * A null context falls back to the application context.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        Context ctx = context != null ? context : getAppContext();
        if (ctx == null) return false;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
