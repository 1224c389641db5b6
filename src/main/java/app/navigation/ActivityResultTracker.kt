/*
 * Gives each FragmentActivity its own result launcher and keeps ActivityStack in step with
 * activity lifecycles. On creation a ContractLauncher is registered and stored in the shared map
 * under a key that is also written into the activity's intent, so RouterNavigation can find the
 * launcher from the activity alone. On destruction the login check runs before the activity leaves
 * the stack, and then its launcher is unregistered and dropped.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityLifecycleAdapter
import app.contract.StartActivityContract
import app.router.ActionRegistry
import app.router.ActivityStack

/**
 * 1. 该类对Activity生命周期进行监听，在FragmentActivity onCreate时，生成ContractLauncher
 *      注意，每个FragmentActivity对象都会生成一个独立标识key并设置在intent参数中
 * 2. 同时在Activity onDestroy时，移除对应的ContractLauncher对象
 *
 */
internal open class ActivityResultTracker : ActivityLifecycleAdapter() {

    companion object {
        /**
         * Shared by every tracked activity and read by getContractFromIntent; an entry lives from
         * onActivityCreated until onActivityDestroyed.
         */
        val contracts: MutableMap<String, ContractLauncher<Intent, ActivityResult>> =
            LinkedHashMap()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        ActivityStack.push(activity)
        if (activity is FragmentActivity) {
            // A class named Home created at millis 42 gets the key Home42.
            val contractKey = activity.javaClass.simpleName + System.currentTimeMillis()
            // This runs during the activity's onCreate, before it is STARTED, which androidx
            // requires of registerForActivityResult.
            contracts[contractKey] = ContractLauncher(activity, StartActivityContract())
            activity.intent.putExtra("activity_result_contract_key", contractKey)
        }
    }

    // 当前登录页被销毁时，以取消结果(1)分发已登记的动作
    fun finishIfCurrent(activity: Activity) {
        val currentLoginActivity = ActivityStack.findLoginActivity()
        if (currentLoginActivity != null && currentLoginActivity == activity) {
            ActionRegistry.takeActions(1)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        finishIfCurrent(activity)
        ActivityStack.remove(activity)
        val contractKey = activity.intent?.getStringExtra("activity_result_contract_key")
        if (contracts.containsKey(contractKey)) {
            val contractLauncher = contracts[contractKey]
            contractLauncher?.unregister()
            contracts.remove(contractKey)
        }
    }
}
