package resource

import app.util3.getAppContext

/**
 * The app's string for this string resource id ("" before the app context exists).
 */
val Int.str: String
    get() = getAppContext()?.getString(this) ?: ""
