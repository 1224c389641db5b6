/*
 * Gives each subclass a lazily opened MMKV instance keyed by the preference name plus "_sp", by
 * default "mmkv_module_sp".
 */
package com.syrovio.commonmodule.sp2

import app.prefs2.PrefsHolder
import com.tencent.mmkv.MMKV

abstract class BaseMMKVSharedPrefs (
    private val preferenceName : String = "mmkv_module"
) : PrefsHolder() {

    val sharedPrefsMMKV by lazy {
        MMKV.mmkvWithID(
            "${preferenceName}_sp"
        )
    }

}
