package app.flow

/**
 * Wraps the block in a BlockFlow; nothing runs until collect.
 */
fun <T> flow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = BlockFlow(block)
