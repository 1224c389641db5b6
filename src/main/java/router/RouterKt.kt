/*
 * Turns a page key and its arguments into a navigation URL, using a key-to-base-URL JSON map
 * stored in AppMmkvPrefs.pageRouterConfig. The small wrapper functions pass their arguments to
 * buildUrl under fixed parameter names, turning null into an empty string. buildUrl looks up the
 * base URL, picks query names depending on whether that base starts with the custom-scheme prefix,
 * and adds full-screen and timestamp parameters to http URLs. initRouterConfig must have written
 * the map first; until then buildUrl returns an empty string.
 */
@file:JvmName("RouterKt")
package router

import app.util2.JsonUtils
import app.prefs2.AppMmkvPrefs
import com.alibaba.fastjson.JSONObject
import app.util3.debugLog
import app.util3.hasContent
import java.net.URLEncoder

fun albumUrl(albumId: String?): String =
  buildUrl("album", mapOf(
    "albumId" to (albumId ?: "")
  ))

fun albumPfpUrl(albumId: String?, marketType: String?): String =
  buildUrl("albumPfp", mapOf(
    "albumId" to (albumId ?: ""),
    "marketType" to (marketType ?: "")
  ))

/**
 * goodsId goes under the key "gId", which is the name the "item"/"mbox" branch of buildUrl reads.
 */
fun mboxUrl(albumId: String?, goodsId: String?): String =
  buildUrl("mbox", mapOf(
    "albumId" to (albumId ?: ""),
    "gId" to (goodsId ?: "")
  ))

fun brandUrl(brandId: String?): String =
  buildUrl("brand", mapOf(
    "brandId" to (brandId ?: "")
  ))

fun creatorUrl(userId: String?): String =
  buildUrl("creator", mapOf(
    "userId" to (userId ?: "")
  ))

/**
 * URLEncoder form-encodes, so a space becomes "+" and a literal "+" becomes "%2B". The replace
 * therefore only rewrites spaces: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
 */
private fun encodeParam(value: String): String =
  URLEncoder.encode(value, "UTF-8").replace("+", "%20")

/**
 * 构建页面URL
 *
 * @param pageKey 页面标识
 * @param params 参数映射，不同页面需要的参数不同
 * @return 构建好的URL字符串，如果配置不存在则返回空字符串
 */
fun buildUrl(pageKey: String, params: Map<String, String?>? = null): String {
  // Parses the whole stored JSON on every call and takes the first entry whose key equals pageKey;
  // a non-string value is used through its toString().
  val baseUrl = JsonUtils.parseMap(AppMmkvPrefs.pageRouterConfig).entries.firstOrNull { it.key == pageKey }?.value?.toString()
  if (!baseUrl.hasContent()) return ""
  val url = baseUrl!!
  // Params that fail hasContent are swapped for an empty map, so every lookup below yields null
  // and falls back to an empty string.
  val safeParams: Map<String, String?> = if (params.hasContent()) params!! else emptyMap()

  // 根据不同页面类型处理参数
  val resultUrl = when (pageKey) {
    "item", "mbox" -> {
      val albumId = safeParams["albumId"] ?: ""
      val gId = safeParams["gId"] ?: ""
      // Each branch uses this same prefix test: custom-scheme bases get the in-app parameter
      // names, and any other base gets the web names (id, gid, and so on).
      if (url.startsWith("i8art")) {
        "$url?albumId=${albumId}&gId=${gId}"
      } else {
        "$url?id=${albumId}&gid=${gId}"
      }
    }

    "album" -> {
      val albumId = safeParams["albumId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?albumId=${albumId}"
      } else {
        "$url?id=${albumId}"
      }
    }

    "brand" -> {
      val brandId = safeParams["brandId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?brandId=${brandId}"
      } else {
        "$url?id=${brandId}"
      }
    }

    "creator" -> {
      val userId = safeParams["userId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?uid=${userId}"
      } else {
        "$url?id=${userId}"
      }
    }

    "resell" -> {
      val blind = safeParams["blind"] ?: ""
      val albumId = safeParams["albumId"] ?: ""
      val gId = safeParams["gId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?blind=${blind}&albumId=${albumId}&gId=${gId}"
      } else {
        "$url?type=${blind}&id=${albumId}&gid=${gId}"
      }
    }

    "accountMine", "accountMineNfr" -> {
      val uid = safeParams["uid"] ?: ""
      val searchKey = safeParams["searchKey"] ?: ""
      val nftType = safeParams["nftType"] ?: ""
      val tab = safeParams["tab"] ?: ""

      // Only the account branches pass values through encodeParam; every other branch puts its
      // values into the URL unencoded.
      if (url.startsWith("i8art")) {
        "$url?uid=${encodeParam(uid)}&tab=${encodeParam(tab)}&searchKey=${encodeParam(searchKey)}&nftType=${encodeParam(nftType)}"
      } else {
        // The web form keeps only the search key. uid and tab are dropped, and the NFR variant is
        // marked by a fixed type=3.
        val nftParam = if (pageKey == "accountMineNfr") "&type=3" else ""
        "$url?kw=${encodeParam(searchKey)}$nftParam"
      }
    }

    "order" -> {
      val orderId = safeParams["orderId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?orderId=${orderId}"
      } else {
        "$url?orderid=${orderId}&from=Android"
      }
    }

    "orderList" -> {
      val type = safeParams["type"] ?: ""

      // The scheme form passes the raw string, so orderListUrl() with its default 0 yields
      // ORDER_LIST_TYPE=0.
      if (url.startsWith("i8art")) {
        "$url?ORDER_LIST_TYPE=${type}"
      } else {
        // Any value that is not a positive integer becomes 1: "abc" gives null and then 1, "0" and
        // "-2" fail the > 0 test and give 1, and "3" stays 3.
        val typeInt = safeParams["type"]?.toIntOrNull() ?: 1
        val typeParam = if (typeInt > 0) typeInt else 1
        "$url?type=$typeParam"
      }
    }

    "albumPfp" -> {
      val albumId = safeParams["albumId"] ?: ""
      val marketType = safeParams["marketType"] ?: ""

      if (url.startsWith("i8art")) {
        "$url?aid=${albumId}&market_type=${marketType}"
      } else {
        "$url?id=${albumId}&market=${marketType}"
      }
    }

    "marketResell" -> {
      val albumId = safeParams["albumId"] ?: ""
      if (url.startsWith("i8art")) {
        "$url?aid=${albumId}"
      } else {
        "$url?id=${albumId}&from=Android"
      }
    }

    else -> url // 未知页面类型，直接返回原始URL
  }

  // 只对以"http"开头的URL添加is_full_screen参数和当前时间戳
  val finalUrl = when {
    resultUrl.hasContent() && resultUrl.startsWith("http") -> {
      val currentTimeMillis = System.currentTimeMillis()
      // 检查URL是否已包含查询参数
      when {
        // Every known page branch already adds "?", so the else form only applies to keys that
        // fell through to the raw URL, such as "accountChannel".
        resultUrl.contains("?") -> "$resultUrl&is_full_screen=1&v=$currentTimeMillis"
        else -> "$resultUrl?is_full_screen=1&v=$currentTimeMillis"
      }
    }

    else -> resultUrl
  }
  debugLog("RouterNavigation", "最终路由地址: $finalUrl")
  return finalUrl
}

/**
 * 初始化路由配置
 * 
 * 传入的配置不为空时直接保存；否则仅在本地没有缓存配置时写入默认配置
 */
fun initRouterConfig(
  config: String? = null
) {
  // A supplied config replaces whatever is cached, is not checked as JSON, and skips the defaults.
  if (config.hasContent()) {
    AppMmkvPrefs.pageRouterConfig = config!!
    return
  }
  if (AppMmkvPrefs.pageRouterConfig.hasContent()) return
  // The defaults map all 13 keys to custom-scheme URLs, so with these defaults buildUrl never adds
  // the http suffix.
  val map = JSONObject().apply {
    put("accountChannel", "i8art://account/channel")
    put("accountMine", "i8art://account/mine")
    put("accountMineNfr", "i8art://account/mine/nfr")
    put("album", "i8art://album/detail")
    put("item", "i8art://product/detail")
    put("mbox", "i8art://box/detail")
    put("resell", "i8art://product/resell")
    put("orderList", "i8art://order/list")
    put("order", "i8art://order/detail")
    put("albumPfp", "i8art://diffArt/detail")
    put("marketResell", "i8art://market/resell")
    put("brand", "i8art://brand")
    put("creator", "i8art://creator")
  }
  AppMmkvPrefs.pageRouterConfig = map.toString()
}

/**
 * 仅在本地没有缓存配置时写入默认配置
 */
fun initDefaultRouterConfig() = initRouterConfig()

/**
 * 账户渠道页URL
 */
fun accountChannelUrl(): String = buildUrl("accountChannel")

/**
 * 商品详情页URL
 */
fun itemUrl(albumId: String?, goodsId: String?): String = buildUrl("item", mapOf(
  "albumId" to (albumId ?: ""),
  "gId" to (goodsId ?: "")
))

/**
 * 转售页面URL
 */
fun resellUrl(blind: String?, albumId: String?, goodsId: String?): String =
  buildUrl("resell", mapOf(
    "blind" to (blind ?: ""),
    "albumId" to (albumId ?: ""),
    "gId" to (goodsId ?: "")
  ))

/**
 * 订单列表页面URL
 */
fun orderListUrl(type: Int? = 0): String = buildUrl("orderList", mapOf(
  "type" to (type?.toString() ?: "0")
))

/**
 * 订单详情页面URL
 */
fun orderUrl(orderId: String?): String = buildUrl("order", mapOf(
  "orderId" to (orderId ?: "")
))

/**
 * 我的账户页面URL
 */
fun accountMineUrl(
  userId: String?,
  searchKey: String? = "",
  nftType: String? = "",
  tab: String? = ""
): String = buildUrl(
  if (nftType == "3") "accountMineNfr" else "accountMine",
  mapOf(
    "uid" to (userId ?: ""),
    "searchKey" to (searchKey ?: ""),
    "nftType" to (nftType ?: ""),
    "tab" to (tab ?: "")
  )
)

/**
 * 市场转售页面URL
 */
fun marketResellUrl(albumId: String?): String =
  buildUrl("marketResell", mapOf(
    "albumId" to (albumId ?: "")
  ))
