/*
 * Routes ARouter postcards from a FragmentActivity, and starts activity routes through that
 * activity's ContractLauncher so that the caller gets an ActivityResult callback. navigateInternal
 * resolves the route, reports whether it was lost or found, and runs interceptors unless the
 * postcard is a green channel. It then hands off to navigate, which acts on the route type.
 * Activity starts go through launchContract, which finds the launcher by the key that
 * ActivityResultTracker put into the activity's intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util3.findFragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Returns the provider or a new fragment instance for those route types and null otherwise,
 * including for activity routes, whose outcome arrives only through the callback.
 */
private fun navigate(
    activity: FragmentActivity,
    postcard: Postcard,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    return when (postcard.type) {
        RouteType.ACTIVITY -> {
            val destination = postcard.destination
            val intent = Intent(activity, destination)
            postcard.extras?.let { intent.putExtras(it) }
            // When set, the flags replace the intent's flags wholesale; -1 keeps the intent's
            // defaults.
            if (postcard.flags != -1) {
                intent.flags = postcard.flags
            }
            // The start is posted to the UI thread, so navigate may return before the activity is
            // launched.
            activity.runOnUiThread {
                startActivityWithAnimation(
                    postcard, activity, intent, activityResultCallback
                )
            }
            null
        }
        RouteType.PROVIDER -> {
            postcard.provider
        }
        RouteType.FRAGMENT -> {
            val destination = postcard.destination
            try {
                // This needs a public no-arg constructor; any failure is printed and yields null.
                // Arguments are set only on a Fragment, but any other type is still returned.
                val instance = destination.getConstructor().newInstance()
                if (instance is Fragment) {
                    instance.setArguments(postcard.extras)
                }
                instance
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        else -> {
            null
        }

    }
}


fun startActivityWithAnimation(
    postcard: Postcard,
    activity: FragmentActivity,
    intent: Intent,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
) {
    // Both animations must be set, since -1 means unset. The transition is applied after the
    // launch.
    activity.launchContract(intent, activityResultCallback)
    if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
        activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
    }
}

internal fun FragmentActivity.getContractFromIntent(): ContractLauncher<Intent, ActivityResult>? {
    // A missing extra becomes an empty key and returns null, as does a key that is no longer in
    // the map.
    val contractKey = intent.getStringExtra("activity_result_contract_key") ?: ""
    return if (TextUtils.isEmpty(contractKey)) {
        null
    } else ActivityResultTracker.contracts[contractKey]
}

fun Postcard.navigateInternal(
    activity: FragmentActivity?,
    navigationCallback: NavigationCallback?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    if (activity === null) {
        return null
    }
    try {
        // completion fills in the destination, type and extras from the route table. A lost route
        // goes to navigationCallback.onLost, or to DegradeService when no callback is given.
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        if (null != navigationCallback) {
            navigationCallback.onLost(this)
        } else { // No navigationCallback, check degrade service.
            val degradeService = ARouter.getInstance().navigation(
                DegradeService::class.java
            )
            degradeService?.onLost(activity, this)
        }
        return null
    }
    navigationCallback?.onFound(this)
    val interceptorService = ARouter.getInstance().navigation(InterceptorService::class.java)
    // With interceptors, the call returns null at once and navigation continues in onContinue,
    // where the result of navigate is discarded. On this path, provider and fragment routes give
    // the caller nothing.
    if (!isGreenChannel && null != interceptorService) {
        interceptorService.doInterceptions(this, object : InterceptorCallback {
            override fun onContinue(interceptedPostcard: Postcard?) {
                navigate(
                    activity, this@navigateInternal, activityResultCallback
                )
            }

            override fun onInterrupt(exception: Throwable?) {
                if (null != navigationCallback) {
                    navigationCallback.onInterrupt(this@navigateInternal)
                }
            }
        })
        return null
    }
    return navigate(activity, this, activityResultCallback)
}


fun Postcard.navigateWithContext(
    context: Context?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    // No NavigationCallback is passed, so an unknown route is reported only through
    // DegradeService; a null context returns null.
    return navigateInternal(
        if (context != null) findFragmentActivity(context) else null,
        null,
        activityResultCallback,
    )
}


fun FragmentActivity.launchContract(
    intent: Intent,
    activityResultCallback: ActivityResultCallback<ActivityResult>?,
) {
    // If ActivityResultTracker never registered this activity, the lookup is null and no activity
    // is started.
    val contractFromIntent = getContractFromIntent()
    contractFromIntent?.launch(intent, activityResultCallback)
}
