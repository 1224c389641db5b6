package app.url

import android.net.Uri
import app.route.RouteItem
import app.router.RouterRegistry
import routedata.RemoteUrlData

object UrlParser {

	/**
	 * Query parameters, decoded; a whole URL is cut at its "?" first. A key without "=" maps to "".
	 */
	@JvmStatic
	fun parseQuery(query: String?): Map<String, String> {
		val result = LinkedHashMap<String, String>()
		var q = query ?: return result
		if (q.contains('?')) q = q.substringAfter('?')
		q = q.substringBefore('#')
		for (pair in q.split('&')) {
			if (pair.isEmpty()) continue
			val key = Uri.decode(pair.substringBefore('='))
			val value = if (pair.contains('=')) Uri.decode(pair.substringAfter('=')) else ""
			if (key.isNotEmpty()) result[key] = value
		}
		return result
	}

	/**
	 * "i8art://album/detail?albumId=1" gives path "album/detail" and its parameters; a path
	 * without a scheme keeps its slashes.
	 */
	@JvmStatic
	fun parse(url: String, needLogin: Boolean = false): RemoteUrlData {
		val uri = Uri.parse(url)
		val path = if (uri.scheme != null && uri.host != null) {
			(uri.host + (uri.path ?: "")).trimEnd('/')
		} else {
			url.substringBefore('?').substringBefore('#')
		}
		return RemoteUrlData(path, parseQuery(if (url.contains('?')) url else null), needLogin)
	}

	/**
	 * The registered route whose name is this path.
	 */
	@JvmStatic
	fun findRoute(path: String?): RouteItem? = RouterRegistry.items.firstOrNull { it.name == path }
}
