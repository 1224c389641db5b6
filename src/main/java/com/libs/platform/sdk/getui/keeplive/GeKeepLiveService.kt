/*
 * A Service that reports to GTServiceManager both when it is bound and when it is started. Binding
 * returns no binder, and START_NOT_STICKY keeps the system from restarting it.
 */
package com.libs.platform.sdk.getui.keeplive

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.igexin.sdk.GTServiceManager

/**
 * 个推保活
 *
 */
class GeKeepLiveService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        GTServiceManager.getInstance().onServiceCreate(this, intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GTServiceManager.getInstance().onServiceCreate(this, intent)
        return START_NOT_STICKY
    }
}
