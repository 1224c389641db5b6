package app.web;

import android.text.TextUtils;

/**
 * Image paths from the API are relative to the image host; this turns them into full URLs.
 */
public final class ImageUrlUtils {

    public static String baseUrl = "";

    private ImageUrlUtils() {
    }

    public static void setBaseUrl(String baseUrl) {
        ImageUrlUtils.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    /**
     * Null or empty gives "", http(s) and local file URLs pass through, and a relative path is
     * joined to the image host with exactly one slash between them.
     */
    public static String toImageUrl(String path) {
        if (TextUtils.isEmpty(path)) return "";
        String p = path.trim();
        if (p.startsWith("http://") || p.startsWith("https://") || p.startsWith("file:") || p.startsWith("content:")) {
            return p;
        }
        if (p.startsWith("//")) return "https:" + p;
        if (TextUtils.isEmpty(baseUrl)) return p;
        boolean hostSlash = baseUrl.endsWith("/");
        boolean pathSlash = p.startsWith("/");
        if (hostSlash && pathSlash) return baseUrl + p.substring(1);
        if (!hostSlash && !pathSlash) return baseUrl + "/" + p;
        return baseUrl + p;
    }
}
