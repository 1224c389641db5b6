package app.flow

/**
 * 可变流接口（生产者）
 */
interface MutableFlow<T> : Flow<T>, FlowCollector<T> {

    /**
     * 设置当前值
     */
    fun setValue(value: T)
}
