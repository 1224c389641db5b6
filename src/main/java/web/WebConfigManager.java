package web;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

import app.util2.LogUtils;

/**
 * Prepares the web engine for the app process: the X5 (TBS) settings and its environment, which
 * falls back to the system WebView when no X5 kernel can load.
 */
public class WebConfigManager {

    private static WebConfigManager instance;

    public static synchronized WebConfigManager getInstance() {
        if (instance == null) {
            instance = new WebConfigManager();
        }
        return instance;
    }

    public void init(Application application) {
        Map<String, Object> settings = new HashMap<>();
        settings.put("use_speedy_classloader", true);
        settings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(settings);
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtils.info("X5 environment ready, x5 core: " + isX5);
            }
        });
    }
}
