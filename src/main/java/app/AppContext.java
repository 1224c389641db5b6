package app;

import android.text.TextUtils;

import app.rest.ApiBase;

/**
 * The HTTP setup chosen at start: the API base URL (through the provider, which may switch to the
 * gateway host), the public and file hosts, and the provider that knows the user's token and
 * handles server codes.
 */
public final class AppContext {

    /**
     * Supplies what changes while the app runs (app.api.ApiConfig).
     */
    public interface ApiProvider {
        String getApiUrl();

        String getToken();

        String getUserId();

        /**
         * True when the code was handled here (login or real-name page opened).
         */
        boolean onHttpIntercept(int code, String msg);
    }

    private static String baseUrl = "";
    private static ApiProvider provider;

    private AppContext() {
    }

    /**
     * Also gives ApiBase its three hosts: the API host, the public host for its "token" slot and
     * the file host for its "device" slot. versionName is not kept: headers read it from the
     * package.
     */
    public static void setHttpConfig(String baseUrl, String pageUrl, String mediaUrl, String versionName, ApiProvider provider) {
        AppContext.baseUrl = baseUrl;
        AppContext.provider = provider;
        ApiBase.setProvider(new ApiBase.ApiConfig() {
            @Override
            public String getBaseUrl() {
                return AppContext.getBaseUrl();
            }

            @Override
            public String getDeviceId() {
                return mediaUrl;
            }

            @Override
            public String getToken() {
                return pageUrl;
            }
        });
    }

    public static ApiProvider getProvider() {
        return provider;
    }

    public static String getBaseUrl() {
        String url = provider == null ? null : provider.getApiUrl();
        return TextUtils.isEmpty(url) ? baseUrl : url;
    }
}
