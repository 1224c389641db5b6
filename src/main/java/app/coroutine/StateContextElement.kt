/*
 * A coroutine context element whose state is saved from a context and later restored.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface StateContextElement<S>:CoroutineContext.Element{
    fun saveState(context: CoroutineContext):S

    fun restoreState(context: CoroutineContext,oldState:S)
}
