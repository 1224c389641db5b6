/*
 * Free-function entry points over the local flow types: forwarding a channel into a collector,
 * rethrowing a ThrowingCollector's error, and building or re-contexting flows by delegating to
 * flow and contextFlow.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * 将通道中的数据全部输出给收集器
 */
suspend fun <T> emitAll(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>
) {
    // consumeEach cancels the channel once the loop ends, even when emit throws, so the channel
    // cannot be read again afterwards.
    channel.consumeEach { collector.emit(it) }
}

/**
 * 若收集器为 ThrowingCollector，则抛出其保存的异常
 */
fun checkClosed(collector: FlowCollector<*>) {
    collector.throwError()
}

/**
 * 创建一个简单的 Flow
 */
fun <T> createFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    flow(block)

/**
 * 设置 Flow 的上下文
 */
fun <T> flowOn(upstream: Flow<T>, context: CoroutineContext): Flow<T> =
    upstream.contextFlow(context)
