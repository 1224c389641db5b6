/*
 * Builds a cold flow whose action runs on the IO dispatcher when collected, while collectors
 * receive values in their own context.
 */
package com.syrovio.commonmodule.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun <T> flowIO(
    action: suspend FlowCollector<T>.() -> Unit
): Flow<T> {
    return flow {
        action()
    }.flowOn(Dispatchers.IO)
}
