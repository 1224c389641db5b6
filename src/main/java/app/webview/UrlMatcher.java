/*
 * Declares one check that says whether a given URL string is allowed.
 */
package app.webview;

public interface UrlMatcher {

    boolean isAllowedUrl(String str);
}
