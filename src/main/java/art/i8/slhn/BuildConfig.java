package art.i8.slhn;

/**
 * Build settings. No Android Gradle plugin generates this class here, so it holds the values of a
 * debug build of the "test" flavour. The lower-case fields are set while the app runs: flavor and
 * isProduct from the manifest's FLAVOR_PRODUCT_KEY, isProduction by the environment switch.
 */
public final class BuildConfig {

    public static final boolean DEBUG = true;
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "test";
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean IS_PRODUCT = false;
    public static final boolean TOAST_ENABLED = false;
    public static final String KEY_PREFIX = "test";
    public static final String KEY_SUFFIX = "test";
    public static final String channel = "test";
    public static final boolean deviceCheckDisabled = false;

    public static String flavor = "";
    public static boolean isProduct = false;
    public static boolean isProduction = false;
    public static boolean deviceSupported = false;

    private BuildConfig() {
    }
}
