/*
 * Flow whose collect runs the stored block with the given collector as receiver, again on every
 * collection.
 */
package app.flow

import kotlinx.coroutines.flow.AbstractFlow

/**
 * 包裹 collect 块调用（函数式构建）
 */
class BlockFlow<T>(
    @JvmField val block: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        block(collector)
    }
}
