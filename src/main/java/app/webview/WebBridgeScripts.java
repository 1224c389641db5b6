/*
 * Builds javascript: URLs that call postMessage on one of two window bridge objects, inserting the
 * message text unquoted.
 */
package app.webview;

public class WebBridgeScripts {

    /**
     * The message is concatenated as raw script, so the caller must pass a valid JavaScript
     * expression, such as a quoted or JSON string.
     */
    public static String buildQzBridgeScript(String message) {
        return "javascript:window.qzWebBridge.postMessage(" + message + ")";
    }

    public static String buildGameBridgeScript(String message) {
        return "javascript:window.gameWebBridge.postMessage(" + message + ")";
    }
}
