package app.config;

import android.app.Activity;

import com.brimetor.api.base.bean.VersionInfo;

import app.common.DialogHelper;
import app.prefs.SecureStore;
import app.util2.AppInfo;
import version.VersionUtils;

/**
 * Keeps the latest version the server reported and what the user did about it: whether this
 * version's update was skipped and whether the one-time anti-fraud tip was acknowledged.
 */
public final class UpdateManager {

    public interface UpdateCallback {
        void onUpdate(VersionInfo versionInfo);
    }

    private static final String KEY_VERSION_INFO = "update_version_info";
    private static final String KEY_SKIPPED_CODE = "update_skipped_ver_code";
    private static final String KEY_CHEAT_TIP_SHOWN = "cheat_tip_shown";

    private static volatile UpdateManager instance;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets the reported version, for example when the server reports none.
     */
    public static void clearUpdateInfo() {
        SecureStore.getInstance().put(KEY_VERSION_INFO, null);
    }

    /**
     * Runs the update check with the reported version and offers it when newer.
     */
    public static void check(Activity activity) {
        DialogHelper.checkForUpdate(activity, getInstance().getVersionInfo(), false, true);
    }

    public void saveVersionInfo(VersionInfo versionInfo) {
        SecureStore.getInstance().put(KEY_VERSION_INFO, versionInfo);
    }

    public VersionInfo getVersionInfo() {
        Object stored = SecureStore.getInstance().get(KEY_VERSION_INFO);
        return stored instanceof VersionInfo ? (VersionInfo) stored : null;
    }

    public int getVerCode() {
        VersionInfo info = getVersionInfo();
        return info == null ? 0 : info.getVerCode();
    }

    public String getVerUpdate() {
        VersionInfo info = getVersionInfo();
        return info == null ? "" : info.getVerUpdate();
    }

    public boolean hasNewVersion() {
        VersionInfo info = getVersionInfo();
        return info != null && VersionUtils.compareVersion(info.getVerCode(), AppInfo.getVersionName(false)) == 1;
    }

    /**
     * Skipping applies to the reported version only; a newer one is offered again.
     */
    public void setSkipUpdate(boolean skip) {
        SecureStore.getInstance().put(KEY_SKIPPED_CODE, skip ? getVerCode() : 0);
    }

    private boolean isSkipped() {
        int skipped = (Integer) SecureStore.getInstance().getOrDefault(KEY_SKIPPED_CODE, 0);
        return skipped != 0 && skipped == getVerCode();
    }

    /**
     * Offers the reported version when it is newer (or always, with isForceShow); with isCheckNotSkip
     * it is not offered once the user skipped it (the main page's own checks). A forced update is never skipped.
     */
    public void checkUpdate(UpdateCallback callback, boolean isCheckNotSkip, boolean isForceShow) {
        VersionInfo info = getVersionInfo();
        if (info == null || callback == null) {
            return;
        }
        if (!hasNewVersion() && !isForceShow) {
            return;
        }
        if (isCheckNotSkip && !info.isForcedUpdate() && isSkipped()) {
            return;
        }
        callback.onUpdate(info);
    }

    public boolean shouldShowCheatTip() {
        return !Boolean.TRUE.equals(SecureStore.getInstance().getOrDefault(KEY_CHEAT_TIP_SHOWN, false));
    }

    public void markCheatTipShown() {
        SecureStore.getInstance().put(KEY_CHEAT_TIP_SHOWN, true);
    }
}
