/*
 * Holds one process-wide, mutable AppConfig that stays null until some caller assigns it.
 */
package app.cache

import app.config.AppConfig

object AppConfigHolder {
    var config: AppConfig? = null
}
