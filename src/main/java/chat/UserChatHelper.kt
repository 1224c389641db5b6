package chat

import android.app.Application
import android.content.Context
import app.util3.debugLog
import art.i8.slhn.BuildConfig
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.GenerateTestUserSig
import user.UserManager

/**
 * Ties the signed-in user to the IM service and to push: starts both SDKs, logs the user into IM
 * and binds the user id as the push alias, and undoes both on logout.
 */
object UserChatHelper {

    private const val TAG = "UserChatHelper"

    private var appContext: Context? = null

    /**
     * Starts push; the client id comes back through setClientId.
     */
    fun initSdk(application: Application) {
        appContext = application
        PushManager.getInstance().initialize(application)
    }

    /**
     * Starts the IM SDK, logging in detail in debug builds.
     */
    fun initConfig(application: Application) {
        val config = V2TIMSDKConfig()
        config.logLevel = if (BuildConfig.DEBUG) V2TIMSDKConfig.V2TIM_LOG_DEBUG else V2TIMSDKConfig.V2TIM_LOG_WARN
        val ready = V2TIMManager.getInstance().initSDK(application, GenerateTestUserSig.SDKAPPID, config)
        debugLog(TAG, "im sdk init: $ready")
    }

    /**
     * Tags this device with the distribution channel.
     */
    fun initChannel(application: Application, channel: String?) {
        if (!channel.isNullOrEmpty()) {
            val tag = Tag()
            tag.name = channel
            PushManager.getInstance().setTag(application, arrayOf(tag), System.currentTimeMillis().toString())
        }
    }

    /**
     * The push client id arrives once push is registered; a signed-in user is bound to it then.
     */
    fun setClientId(clientId: String?) {
        debugLog(TAG, "push client id: $clientId")
        val context = appContext ?: return
        val userId = UserManager.getInstance().userId
        if (!clientId.isNullOrEmpty() && userId.isNotEmpty()) {
            PushManager.getInstance().bindAlias(context, userId)
        }
    }

    /**
     * For a session restored at start: logs in only when IM holds no user or another one.
     */
    fun bindUser(context: Context, userId: String) {
        if (V2TIMManager.getInstance().loginUser != userId) {
            login(context, userId)
        }
    }

    /**
     * The session token stands as the IM credential of the user.
     */
    fun login(context: Context, userId: String) {
        PushManager.getInstance().bindAlias(context.applicationContext, userId)
        V2TIMManager.getInstance().login(userId, UserManager.getInstance().token, object : V2TIMCallback {
            override fun onSuccess() {
                debugLog(TAG, "im login: $userId")
            }

            override fun onError(code: Int, desc: String?) {
                debugLog(TAG, "im login failed: $code $desc")
            }
        })
    }

    fun onUserLogout(context: Context, userId: String) {
        PushManager.getInstance().unBindAlias(context.applicationContext, userId, true)
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                debugLog(TAG, "im logout: $userId")
            }

            override fun onError(code: Int, desc: String?) {
                debugLog(TAG, "im logout failed: $code $desc")
            }
        })
    }
}
