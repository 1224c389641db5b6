package app.flow

/**
 * 数据接收者接口
 */
interface FlowCollector<in T> {
    /**
     * 接收一个数据
     */
    suspend fun emit(value: T)
}
