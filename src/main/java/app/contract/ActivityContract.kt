package app.contract

import android.content.Context
import android.content.Intent

/**
 * Activity 跳转和result匹配
 */
abstract class ActivityContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returning null means no immediate result is available, so the caller always launches the
     * intent.
     */
    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? = null

    /**
     * An object encapsulating a type [T] indicating [ActivityContract.getSynchronousResult]
     * could give immediate result for the given input.
     */
    class ContractResult<T>(val value: T)


}
