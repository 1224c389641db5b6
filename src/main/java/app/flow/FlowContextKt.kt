package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl

fun checkContext(context: CoroutineContext) {
    // Fails with IllegalArgumentException when the context holds an f1_2.n element.
    require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.contextFlow(context: CoroutineContext): Flow<T> {
    checkContext(context)
    return when {
        // An empty context changes nothing, so the same flow instance is returned.
        context == EmptyCoroutineContext -> this
        this is ChannelFlow<*> -> (this as ChannelFlow<T>).fuse(context) as Flow<T>
        else -> ChannelFlowOperatorImpl(this, context)
    }
}
