/*
 * Supplies the network layer, through AppContext.ApiProvider, with the API base URL, the current
 * token and user id, and a hook for HTTP result codes. Token and user id come from the UserManager
 * singleton, and null is returned as an empty string. onHttpIntercept only delegates to
 * handlerHttpIntercept.
 */
package app.api

import app.AppContext
import app.config.LoginUtils
import user.UserManager
import app.rest.ApiResponseHelper
import app.router.ActivityStack
import router.ArouterNavigator
import app.util2.LogUtils
import app.util2.ToastUtils
import com.syrovio.commonmodule.router.navigation.Navigation

class ApiConfig(
    apiBaseUrl: String = "", apiTgwUrl: String = ""
) : AppContext.ApiProvider {
    var baseUrl: String = apiBaseUrl
    var tgwUrl: String = apiTgwUrl

    /**
     * Returns tgwUrl when LoginUtils.isTgwEnabled(false) is true, otherwise baseUrl; both are var,
     * so a later assignment takes effect on the next call.
     */
    override fun getApiUrl(): String? {
        var url: String = baseUrl
        if (LoginUtils.isTgwEnabled(false)) {
            url = tgwUrl
        }
        return url
    }

    override fun getToken(): String? {
        val token = UserManager.getInstance()
            .token

        return token ?: ""
    }

    override fun getUserId(): String? {
        val userId = UserManager.getInstance()
            .userId

        return userId ?: ""
    }

    override fun onHttpIntercept(code: Int, msg: String?): Boolean {
        return handlerHttpIntercept(code, msg)
    }


    fun handlerHttpIntercept(code: Int, message: String?): Boolean {
        // Locks on the class object, so calls from any ApiConfig instance run one at a time; true
        // means the code was handled here, and false leaves it to the caller.
        synchronized(ApiConfig::class.java) {
            if (ApiResponseHelper.isAuthFailure(code)) {
                LogUtils.info("####### handlerHttpIntercept ------- 打开登录页面")
                ArouterNavigator.navigate(
                    ActivityStack.getTopActivity(),
                    "/module_uc/activity/loginActivity"
                )
                return true
            } else if (code == 15016) {
                ToastUtils.showToast("请先完成实名认证")
                ActivityStack.getTopActivity()
                Navigation.navigate(
                    ActivityStack.getTopActivity(),
                    "/module_uc/activity/realNameCertActivity"
                )
                return true
            } else {
                return false
            }
        }
    }
}
