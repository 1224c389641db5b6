/*
 * Creates the main-thread dispatcher once by wrapping a main-looper Handler, made asynchronous
 * where possible, in HandlerContext.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Android 线程加载者
 */
internal object MainDispatcherLoader {
    @JvmField
    val mainDispatcher: MainHandlerDispatcher? = try {
        //使用异步Handler
        HandlerContext(Looper.getMainLooper().asHandler(true))
    } catch (e: Throwable) {
        // Any throw during construction, including reflection errors, leaves mainDispatcher null.
        null
    }

    @JvmStatic
    fun Looper.asHandler(async: Boolean): Handler = if (async && Build.VERSION.SDK_INT>=16) {
        when {
            Build.VERSION.SDK_INT >= 28 -> {
                // Reflectively calls the static createAsync with this looper.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
            }
            else -> try {
                    // The trailing true requests an asynchronous Handler; if the constructor is
                    // missing, a plain one is used.
                    Handler::class.java.getDeclaredConstructor( Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(this, null, true)
            }catch (e: NoSuchMethodException) {
                 Handler(this)
            }
        }
    } else {
        Handler(this)
    }


    @Volatile
    private var choreographer: Choreographer? = null

}
