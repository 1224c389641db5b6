/*
 * Writes a debug log entry with the path and parameters only when the path is exactly "share" or
 * "dialog"; other paths produce nothing.
 */
package app.router

import android.content.Context
import app.util3.debugLog

object RouteLogger {

    fun logRoute(context: Context, path: String, params: Map<String, String>) {
        if (path == "share") {
            debugLog(
                "RouterNavigation",
                "分享功能，${path}, ${params}"
            )
        } else if (path == "dialog") {
            debugLog(
                "RouterNavigation",
                "弹窗功能，${path}, ${params}"
            )
        }
    }
}
