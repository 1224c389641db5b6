package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.coroutine.f1_2

fun checkContext(context: CoroutineContext) {
    // Fails with IllegalArgumentException when the context holds an f1_2.n element.
    require(context[f1_2.n] == null) { "Flow context cannot contain job in it. Had $context" }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.contextFlow(context: CoroutineContext): Flow<T> {
    checkContext(context)
    return when {
        // An empty context changes nothing, so the same flow instance is returned.
        context == EmptyCoroutineContext -> this
        this is vh.d_2<*> -> vh.d_2.a_2.a(this as vh.d_2<T>, context, 0, null, 6, null) as Flow<T>
        else -> vh.b_2(this, context)
    }
}
