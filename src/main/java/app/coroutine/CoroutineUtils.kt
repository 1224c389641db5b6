/*
 * Converts between Result values and the raw completion states used by the coroutine internals: a
 * failure becomes CompletedExceptionally and back, and its cause's stack trace is rebuilt against
 * the continuation or caller when the debug flag is on and that object is a CoroutineStackFrame.
 */
package app.coroutine

import app.coroutine.internal.StackTraceRecovery
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally){
        Result.failure(
            if (DebugFlags.recoverStackTraces() && uCont is CoroutineStackFrame){
                StackTraceRecovery.recoverStackTrace(state.cause,uCont)
            }else state.cause
        )
    }else Result.success(state as T)

/**
 * A success with a handler is wrapped in CompletedWithHandler; without a handler the bare value is
 * returned.
 */
fun <T> Result<T>.wrapWithCancellation(onCancellation: ((Throwable) -> Unit)? = null): Any? =
    this.fold(
        onSuccess = { if (onCancellation!=null) CompletedWithHandler(it,onCancellation) else it },
        onFailure = { CompletedExceptionally(it) }
    )

fun <T> Result<T>.recoverFailure(caller: ResumeCaller<*>): Any? =
    this.fold(
        onSuccess = { it },
        onFailure = {
            CompletedExceptionally(
                if (DebugFlags.recoverStackTraces() && caller is CoroutineStackFrame){
                    StackTraceRecovery.recoverStackTrace(it,caller)
                }else it
            )
        }
    )
