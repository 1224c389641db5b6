/*
 * Rewrites file URLs through DownloadUrl.resolveUrl using a lazily held singleton: absolute http
 * URLs are reduced to their path first, "/fileservice" paths are resolved as they are, and
 * everything else is returned unchanged.
 */
package app.common;

import android.net.Uri;
import android.text.TextUtils;

import app.web.DownloadUrl;

public class PathResolver {


    public static class InstanceHolder {
        public static final PathResolver INSTANCE = new PathResolver();

        public static PathResolver getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static PathResolver getInstance() {
        return InstanceHolder.getInstance();
    }

    public String resolveUrl(String url) {

        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http")) {
            return DownloadUrl.resolveUrl(Uri.parse(url).getPath());
        } else if (url.startsWith("/fileservice")) {
            return DownloadUrl.resolveUrl(url);
        }
        return url;
    }


}
