/*
 * User id, phone and free-trade-area flag kept in the "user_hawk" Hawk store, each property mapped
 * to one key through HawkPrefDelegate.
 */
package app.prefs2

import app.util3.hasContent
import com.syrovio.commonmodule.sp2.BaseHawkSharedPrefs

/**
 * 用户相关的 Hawk 偏好，存储 id 为 "user_hawk"。
 */
object UserHawkPrefs : BaseHawkSharedPrefs("user_hawk") {
    var userId by HawkPrefDelegate(sharedPrefsHawk, "app_user_id","")

    var userPhone by HawkPrefDelegate(sharedPrefsHawk, "app_user_phone","")

    var isFreeTradeArea by HawkPrefDelegate(sharedPrefsHawk, "is_free_trade_area", false)

    /**
     * Requires hasContent(userId) and also rejects the literal "0"; each userId access is a fresh
     * store read.
     */
    fun hasValidUserId(): Boolean {
        return hasContent(userId) && userId != "0"
    }

}
