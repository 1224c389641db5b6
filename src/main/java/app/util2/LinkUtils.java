/*
 * Finds web links in text and works with URL strings. findLinks first runs a cheap substring
 * check, then looks up earlier results in an LRU cache keyed by the MD5 of the whole text, and
 * only on a miss scans with urlPattern and caches the list of LinkMatch results. The other helpers
 * encode a string for URLs and split a URL's query into a map.
 */
package app.util2;

import android.text.TextUtils;
import android.util.LruCache;

import app.util2.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkUtils {
    /**
     * With LruCache's default entry sizing, at most 80 texts keep cached results; the least
     * recently used are evicted first.
     */
    public static LruCache<String, List<LinkMatch>> linkCache = new LruCache<>(80);

    public static final Pattern urlPattern = Pattern.compile("(mailto:|(news|(ht|f)tp(s?))://|((?<![\\p{L}0-9_.])(www\\.)))[-A-Za-z0-9+$&@#/%?=~_|!:,.;]*[-A-Za-z0-9+$&@#/%=~_|]");

    /**
     * Matches a single character in the range U+4E00 to U+9FA5.
     */
    public static String chineseRegex = "[\\u4e00-\\u9fa5]";

    public static List<LinkMatch> findLinks(String content) {
        String md5Key;
        if (TextUtils.isEmpty(content)) return null;

        if (!containsUrl(content)) return null;
        // The cache key covers the whole text, so each distinct text gets its own cached matches.
        md5Key = Md5Utils.md5OfString(content);

        List<LinkMatch> matches = linkCache.get(md5Key);
        // A hit returns the cached list object itself, so a caller that modifies it changes what
        // later calls for the same text receive.
        if (matches != null) {
            return matches;
        } else {
            matches = new ArrayList<>();
            Matcher matcher = urlPattern.matcher(content);
            while (matcher.find()) {
                LinkMatch match = new LinkMatch();
                match.url = matcher.group();
                match.start = matcher.start();
                // start and end come from the Matcher with end exclusive, so
                // content.substring(start, end) equals url.
                match.end = matcher.end();
                matches.add(match);
            }
            linkCache.put(md5Key, matches);
            return matches;
        }
    }

    public static boolean containsUrl(String content) {
        if (TextUtils.isEmpty(content)) return false;
        return content.contains("://") || content.contains("www.");
    }

    /**
     * Form-style encoding: "a b&c" becomes "a+b%26c"; null or empty input comes back unchanged.
     */
    public static String urlEncode(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        } else {
            try {
                return URLEncoder.encode(s, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return s;
            }
        }
    }

    /**
     * Example: "x?a=1&b=%20&c&d=1=2" yields a to "1" and b to " "; c and d are dropped because
     * their pieces do not split into exactly two parts, and a repeated key keeps its last value.
     */
    public static Map<String, String> parseQuery(String url) {
        HashMap<String, String> params = new HashMap<>();
        try {
            if (TextUtils.isEmpty(url)) {
                return params;
            }
            if (!url.contains("?")) {
                return params;
            } else {
                String query = url.substring(url.indexOf("?") + 1);
                if (TextUtils.isEmpty(query)) {
                    return params;
                } else {
                    String[] paramParts = query.split("&");
                    for (String paramPart : paramParts) {
                        if (TextUtils.isEmpty(paramPart)) continue;

                        String[] keyAndValue = paramPart.split("=");
                        if (keyAndValue.length == 2) {
                            try {
                                // URLDecoder throws IllegalArgumentException on a malformed escape
                                // such as "%zz"; the outer catch then returns the pairs gathered
                                // before it.
                                String value = URLDecoder.decode(keyAndValue[1], "utf-8");
                                params.put(keyAndValue[0], value);
                            } catch (UnsupportedEncodingException e) {
                                params.put(keyAndValue[0], keyAndValue[1]);
                            }
                        }
                    }
                    return params;
                }
            }
        } catch (Exception e) {

        }
        return params;
    }

    /**
     * One link found by findLinks: its text and its character range in the scanned content.
     */
    public static class LinkMatch {
        public String url;
        public int start;
        public int end;
    }
}
