package patch;

import android.content.Context;

import com.brimetor.art.tinker.service.ResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Installs Tinker once per process with the app's reporters and result service.
 */
public final class PatchManager {

    private static ApplicationLike applicationLike;
    private static boolean enabled;

    private PatchManager() {
    }

    public static void attach(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    /**
     * A patch that failed to apply is tried again on a later start.
     */
    public static void prepare() {
        if (applicationLike == null) {
            return;
        }
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(true);
    }

    /**
     * Turns on the debug and info output of TinkerLogImpl.
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void install(ApplicationLike appLike) {
        // Tinker keeps one instance per process; a second install would throw.
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        Context context = appLike.getApplication();
        TinkerInstaller.install(appLike, new TinkerLoadReporter(context), new TinkerPatchReporter(context),
                new DefaultPatchListener(context), ResultService.class, new UpgradePatch());
    }
}
