/*
 * Rewrites resell-product route strings so they carry a blind path segment and extra query keys,
 * and loads two router groups into RouterRegistry.
 */
package app.router

import android.net.Uri
import app.url.UrlParser
import app.util3.debugLog
import app.util3.hasContent
import com.syrovio.commonmodule.router.module.ArtModuleRouter
import com.syrovio.commonmodule.router.module.FunctionRouter

object RouteRewriter {

    /**
     * Missing keys give empty values. For example, {blind=1, albumId=7} yields
     * "&pelnoVelId=7&goodsId=".
     */
    fun buildQueryParams(params: Map<String, String>): String {
        val isBlind = params["blind"] == "1"
        return if (isBlind) {
            "&pelnoVelId=${params["albumId"] ?: ""}&goodsId=${params["gId"] ?: ""}"
        } else {
            "&albumId=${params["albumId"] ?: ""}&goodsId=${params["gId"] ?: ""}"
        }
    }

    /**
     * Only strings with content, the expected scheme prefix and a product/resell segment are
     * rewritten; null becomes an empty string and anything else passes through unchanged. For
     * example, a resell route with query blind=1&albumId=7 keeps its host and path, gains /blind,
     * and ends ?blind=1&albumId=7&pelnoVelId=7&goodsId=.
     */
    fun rewriteResellRoute(routerPath: String?): String {
        return if (routerPath.hasContent()
            && routerPath!!.startsWith("i8art")
            && routerPath.contains("product/resell")
        ) {
            val uri = Uri.parse(routerPath)
            val host = uri.host
            val path = uri.path
            val query = uri.query
            val queryParams = UrlParser.parseQuery(query ?: "")
            val rewritten = "i8art://$host$path" +
                (if (queryParams["blind"] == "1") "/blind" else "") +
                "?${query ?: ""}${buildQueryParams(queryParams)}"
            debugLog(
                "RouterNavigation",
                "寄售页路由，下发路由: $routerPath，更换后路由：$rewritten"
            )
            rewritten
        } else {
            routerPath ?: ""
        }
    }

    fun registerRouters() {
        RouterRegistry.addItems(FunctionRouter())
        RouterRegistry.addItems(ArtModuleRouter())
    }
}
