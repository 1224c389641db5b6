/*
 * Wraps ARouter so callers pass a path and an optional Bundle. build makes the Postcard and
 * attaches the extras only when a bundle is given, and the public methods call navigation on it.
 */
package router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens an ARouter path ("/module_uc/activity/loginActivity", ...) with optional extras.
 */
public final class ArouterNavigator {

    private ArouterNavigator() {
    }

    public static void navigate(Context context, String path) {
        navigate(context, path, null);
    }

    public static void navigate(Context context, String path, Bundle bundle) {
        build(path, bundle).navigation(context);
    }

    /**
     * The fragment registered under path, with bundle as its arguments.
     */
    public static Object getFragment(Context context, String path, Bundle bundle) {
        // Same call as navigate, but for a fragment path ARouter returns the fragment instance
        // instead of opening a page.
        return build(path, bundle).navigation(context);
    }

    private static Postcard build(String path, Bundle bundle) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        return postcard;
    }
}
