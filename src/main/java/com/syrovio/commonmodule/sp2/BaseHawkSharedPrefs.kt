/*
 * Gives each subclass a lazily opened KeyValueStore, named by the preference name with "_sp"
 * appended.
 */
package com.syrovio.commonmodule.sp2

import app.prefs2.PrefsHolder
import app.storage.KeyValueStore
import app.util3.getAppContext

abstract class BaseHawkSharedPrefs(
    private val preferenceName : String
) : PrefsHolder() {

    protected val sharedPrefsHawk by lazy {
        KeyValueStore(
            getAppContext(),
            "${preferenceName}_sp"
        )
    }
}
