/*
 * An Activity whose only job is to tell GTServiceManager that it has been created.
 */
package com.libs.platform.sdk.getui.keeplive

import android.app.Activity
import android.os.Bundle
import com.igexin.sdk.GTServiceManager

/**
 * 个推保活
 *
 */
class GeKeepLiveActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GTServiceManager.getInstance().onActivityCreate(this)
    }
}
