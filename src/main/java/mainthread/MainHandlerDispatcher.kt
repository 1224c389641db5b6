package mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Dispatches execution onto Android main thread
 * 将执行派发到Android主线程
 */
@OptIn(InternalCoroutinesApi::class)
internal abstract class MainHandlerDispatcher : MainCoroutineDispatcher(), Delay
