package com.syrovio.commonmodule.feature.user

import android.content.Context
import app.common.DialogHelper
import app.storage.KeyValueStore
import callback.UserStatusCallback
import user.UserManager

/**
 * Runs the account checks of the callback the app registers: login, operation password and
 * real-name certification, plus the age confirmation games ask for.
 */
object CheckUserStatusManager {

    private lateinit var callback: UserStatusCallback

    fun registerCallback(callback: UserStatusCallback) {
        this.callback = callback
    }

    fun checkLogin(context: Context, action: () -> Unit): Boolean = callback.checkLogin(context, action)

    fun checkUserPwd(context: Context, action: () -> Unit): Boolean = callback.checkUserPwd(context, action)

    fun checkCertification(context: Context, action: () -> Unit): Boolean =
        callback.checkCertification(context, action)

    /**
     * True when the user already confirmed being of age; otherwise asks once and runs action on
     * confirmation.
     */
    fun checkAgeConfirm(context: Context, action: () -> Unit): Boolean {
        val store = KeyValueStore(context, "user_status")
        val key = "age_confirmed_" + UserManager.getInstance().userId
        if (store.getOrDefault(key, false)) return true
        DialogHelper.showTextDialog(
            context, "年龄确认", "该服务仅向年满18周岁的用户开放，请确认您已年满18周岁", false,
            "取消", "我已年满18周岁", null
        ) {
            store.put(key, true)
            action.invoke()
        }
        return false
    }

    /**
     * Login, operation password and certification in turn; a failed check resumes here once its
     * flow finishes. When all hold, action runs at once and true is returned.
     */
    fun checkUserStatus(context: Context, action: () -> Unit): Boolean {
        val retry = { checkUserStatus(context, action); Unit }
        if (checkLogin(context, retry) && checkUserPwd(context, retry) && checkCertification(context, retry)) {
            action.invoke()
            return true
        }
        return false
    }
}
