/*
 * Provides overridable hooks for creating a Random and for attaching a suppressed exception.
 * addSuppressed calls Throwable.addSuppressed through reflection; ThrowableMethods looks the
 * method up once, in its initializer. When that lookup found no method, addSuppressed does
 * nothing.
 */
package app.util

import app.random.PlatformRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ExceptionHelper {

    open fun createRandom(): Random {
        return PlatformRandom()
    }

    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        val method = ThrowableMethods.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }

    // Resolved reflectively; each stays null when the runtime lacks the method
    object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var add: Method? = null
            var get: Method? = null
            for (m in methods) {
                when (m.name) {
                    "addSuppressed" -> {
                        // Only an overload with exactly one Throwable parameter is accepted, and
                        // the first match wins.
                        if (add == null && m.parameterTypes.singleOrNull() == Throwable::class.java) {
                            add = m
                        }
                    }
                    "getSuppressed" -> {
                        // getSuppressed keeps the first method found, with no parameter check.
                        if (get == null) {
                            get = m
                        }
                    }
                }
            }
            addSuppressedMethod = add
            getSuppressedMethod = get
        }
    }
}
