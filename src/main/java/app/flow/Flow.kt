package app.flow

/**
 * 通用 Flow 抽象接口。
 */
interface Flow<out T> {

    /**
     * 触发流收集
     * @param collector 接收数据的收集器
     */
    suspend fun collect(collector: FlowCollector<T>)
}
