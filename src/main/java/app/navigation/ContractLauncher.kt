/*
 * Wraps an androidx result launcher so that the result callback is chosen at each launch rather
 * than at registration. Construction registers the adapted contract with the caller, and that
 * fixed callback forwards each result to whatever callback the latest launch stored. unregister
 * must be called when the owner goes away, as ActivityResultTracker does on destroy.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.contract.ActivityContract

/**
 * 协议跳转，该对象持有 ActivityResultLauncher 实例和设置的回调
 *
 */
internal class ContractLauncher<I, O>(
    activityResultCaller: ActivityResultCaller,
    contract: ActivityContract<I, O>,
) {

    /**
     * The lambda reads callback only when a result arrives, so it is fine that the field is
     * declared and set after registration.
     */
    private val launcher: ActivityResultLauncher<I> =
        activityResultCaller.registerForActivityResult(contract) { result: O ->
            dispatchResult(this, result)
        }

    private var callback: ActivityResultCallback<O>? = null

    /**
     * 实际跳转方法，结果通过 resultCallback 回调
     */
    fun launch(input: I, resultCallback: ActivityResultCallback<O>?) {
        // There is one slot, so a second launch before the first result replaces the callback and
        // only the latest caller is notified.
        callback = resultCallback
        launcher.launch(input)
    }

    fun unregister() {
        launcher.unregister()
    }

    companion object {
        private fun <O> dispatchResult(contractLauncher: ContractLauncher<*, O>, result: O) {
            contractLauncher.callback?.onActivityResult(result)
        }
    }

}

/**
 * Registers an [ActivityContract] through the androidx contract it mirrors.
 */
internal fun <I, O> ActivityResultCaller.registerForActivityResult(
    contract: ActivityContract<I, O>,
    callback: ActivityResultCallback<O>,
): ActivityResultLauncher<I> = registerForActivityResult(object : ActivityResultContract<I, O>() {
    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent)

    // A non-null ContractResult makes androidx deliver its value at once without starting an
    // activity; StartActivityContract returns null here.
    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input)?.let { SynchronousResult(it.value) }
}, callback)
