package app.config;

import android.app.Activity;

import com.brimetor.art.uc.address.manager.ShipAddressManager;

import art.i8.slhn.BuildConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * What the app module lends the other modules (held by AppConfigHolder): the user's default
 * shipping address, and the suffix that keeps stored keys of different builds apart.
 */
public class AppConfig {

    public static String keySuffix = BuildConfig.KEY_SUFFIX;

    /**
     * Loads the default address and calls back once with its id, receiver, phone, city and
     * detail; never called back for an activity that is not a FragmentActivity.
     */
    public void getDefaultAddress(Activity activity, Function5<String, String, String, String, String, Unit> callback) {
        new ShipAddressManager().getDefaultShipAddressData(activity, callback);
    }
}
