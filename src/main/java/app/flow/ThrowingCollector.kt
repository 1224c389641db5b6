/*
 * Collector whose emit always throws error; if error is still null, the !! raises
 * NullPointerException instead.
 */
package app.flow

/**
 * 每次 emit 时抛出所保存异常的收集器
 */
class ThrowingCollector : FlowCollector<Any?> {
    @JvmField
    var  error: Throwable? = null

    override suspend fun emit(value: Any?) {
        throw error!!
    }
}
