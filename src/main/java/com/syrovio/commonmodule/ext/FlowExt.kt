package com.syrovio.commonmodule.ext

import app.coroutine.q0_2
import app.flow.a_2
import app.flow.b_2
import app.flow.c
import app.flow.d

suspend fun <T> flowIO(
    action: suspend b_2<T>.() -> Unit
): a_2<T> {
    // action is not called here directly; it is handed to c as its block.
    return c {
        action()
    }.d(q0_2.b())
}
