package env

import art.i8.slhn.BuildConfig

/**
 * What kind of build this is: a debug build, or one of the test flavour.
 */
object EnvUtils {

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun isTest(): Boolean = BuildConfig.FLAVOR == "test"
}
