/*
 * Turns an IApiResponse into its data or a thrown HttpThrowable. Code 1 counts as success. Any
 * other code first goes through handleErrorCode, which may open the login or real-name screen, and
 * then the exception is thrown.
 */
package app.response

import app.router.ActivityStack
import app.util2.ToastUtils
import app.util3.debugLog
import com.syrovio.commonmodule.data.IApiResponse
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.service.HttpThrowable

//解析服务端返回的数据
fun <T> unwrapData(responseBody : IApiResponse<T>): T {

    debugLog(
        "CoroutineTag",
        "服务端相应的数据：" + responseBody.code
    )

    if (responseBody.code == 1) return responseBody.data

    // Navigation runs before the throw, so the redirect happens even if the caller catches the
    // error.
    handleErrorCode(responseBody.code, responseBody.message)
    throw HttpThrowable(responseBody.code, responseBody.message)
}

/**
 * The same unwrapping, called on the response itself.
 */
@JvmName("unwrapResponseData")
fun <T> IApiResponse<T>.unwrapData(): T = unwrapData(this)

fun handleErrorCode(code : Int?, msg: String?){
    when(code){
        // Codes 115 and 116 both lead to login, and codes not listed do nothing here.
        116,
        115 ->{
            //需要登录了,直接跳转至登录界面
            Navigation.navigate(
                ActivityStack.getTopActivity(),
                "/module_uc/activity/loginActivity"
            )
        }
        15016 ->{
            //未实名认证
            ToastUtils.showToast("请先完成实名认证")
            Navigation.navigate(
                ActivityStack.getTopActivity(),
                "/module_uc/activity/realNameCertActivity"
            )
        }
    }
}
