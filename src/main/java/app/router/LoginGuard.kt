/*
 * Runs an action at once when the user has a valid id. Otherwise it opens the login route and
 * parks the action in ActionRegistry under type 1. requireLogin and bindLoginClick are shortcuts
 * that wrap a callback into an ExtendedAction.
 */
@file:JvmName("LoginGuard")
package app.router

import android.content.Context
import android.view.View
import app.util3.ClickListenerWrapper
import app.prefs2.UserHawkPrefs
import com.syrovio.commonmodule.router.navigation.Navigation

fun requireLogin(context: Context?, action: NavigationParams.() -> Unit) {
    val params = NavigationParams()
    // The block must assign action, since reading it unset throws.
    action(params)

    val extendedAction = ActionRegistry.ExtendedAction.create(params.action).apply {
        bundle = params.bundle
        onSuccess = params.onSuccess
        onCancel = params.onCancel
    }
    navigateWithLogin(context, extendedAction)
}

fun navigateWithLogin(context: Context?, extendedAction: ActionRegistry.ExtendedAction) {
    // Only the latest login-gated action stays pending.
    ActionRegistry.takeActions(1)
    if (!UserHawkPrefs.hasValidUserId()) {
        Navigation.navigate(context, "/module_uc/activity/loginActivity", bundle = extendedAction.bundle)
        ActionRegistry.register(1, extendedAction)
    } else {
        extendedAction.action()
    }
}

fun View.bindLoginClick(action: () -> Unit) {
    setOnClickListener(ClickListenerWrapper({
        navigateWithLogin(context, ActionRegistry.ExtendedAction.create(action))
    }))
}
