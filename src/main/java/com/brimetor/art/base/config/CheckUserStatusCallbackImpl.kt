/*
 * Guards an action behind three user checks: login, operation password and real-name
 * certification. Each method returns true at once when its check already passes, and the caller
 * then runs the action itself. Otherwise it returns false and starts a flow whose callback invokes
 * the action later.
 */
package com.brimetor.art.base.config

import user.UserManager
import android.content.Context
import callback.UserStatusCallback
import com.brimetor.art.base.kotlin.common.user.CheckUserInfoManager
import app.router.requireLogin
import app.prefs2.UserHawkPrefs

class CheckUserStatusCallbackImpl : UserStatusCallback {
    override fun checkLogin(context: Context, action: () -> Unit): Boolean {
        if (!UserHawkPrefs.hasValidUserId()) {
            requireLogin(context) {
                withAction {
                    action.invoke()
                }
            }
            return false
        }
        return true
    }

    override fun checkUserPwd(context: Context, action: () -> Unit): Boolean {
        // The password and certification checks call their specific check only from inside the
        // requestUserInfo callback, so it runs after that user-info request.
        if (!UserManager.getInstance().hasOperatePassword()) {
            CheckUserInfoManager.requestUserInfo(context) {
                CheckUserInfoManager.checkUserPayPwd(context) {
                    action.invoke()
                }
            }

            return false
        }
        return true
    }

    override fun checkCertification(context: Context, action: () -> Unit): Boolean {
        if (!UserManager.getInstance().isRealNameCertified) {
            CheckUserInfoManager.requestUserInfo(context) {
                CheckUserInfoManager.checkUserCertification(context) {
                    action.invoke()
                }
            }

            return false
        }
        return true
    }
}
