package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn

fun checkContext(context: CoroutineContext) {
    // Fails with IllegalArgumentException when the context holds a Job element.
    require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
}

fun <T> Flow<T>.contextFlow(context: CoroutineContext): Flow<T> {
    checkContext(context)
    return when {
        // An empty context changes nothing, so the same flow instance is returned.
        context == EmptyCoroutineContext -> this
        // Otherwise the upstream runs in context through the library's flowOn, and values reach
        // the collector in its own context.
        else -> {
            val upstream = this
            val shifted = kotlinx.coroutines.flow.flow<T> {
                val out = this
                upstream.collect(object : FlowCollector<T> {
                    override suspend fun emit(value: T) = out.emit(value)
                })
            }.flowOn(context)
            flow { shifted.collect { emit(it) } }
        }
    }
}
