package mainthread

import app.coroutine.m0_2
import app.coroutine.p1_2

/**
 * Dispatches execution onto Android main thread
 * 将执行派发到Android主线程
 */
internal abstract class MainHandlerDispatcher : p1_2(), m0_2
