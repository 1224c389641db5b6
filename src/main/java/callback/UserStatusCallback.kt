package callback

import android.content.Context

/**
 * The app's account checks, registered with CheckUserStatusManager at start. Each returns true when
 * its condition already holds; otherwise it starts the flow that fixes it and runs action after.
 */
interface UserStatusCallback {
    fun checkLogin(context: Context, action: () -> Unit): Boolean

    fun checkUserPwd(context: Context, action: () -> Unit): Boolean

    fun checkCertification(context: Context, action: () -> Unit): Boolean
}
