/*
 * A state element that can also merge with an overwriting element and produce a copy through
 * copyForThread.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface CopyableStateContextElement<S>: StateContextElement<S>{
    fun mergeWith(overwritingElement: CoroutineContext.Element): CoroutineContext

    fun copyForThread(): CopyableStateContextElement<S>
}
