/*
 * Turns relative download paths into absolute ones by prefixing the shared baseUrl. Empty input
 * and http or https URLs come back unchanged, and an empty base is only logged.
 */
package app.web;

import android.text.TextUtils;

import app.util2.LogUtils;

/**
 * Download
 */
public final class DownloadUrl {

    public static String baseUrl = "";

    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.info("[OpenDownloadUrlAddress:2] Download base URL is null！");
        }
        return baseUrl + url;
    }

    public static void setBaseUrl(String baseUrl) {
        DownloadUrl.baseUrl = baseUrl;
    }

}
