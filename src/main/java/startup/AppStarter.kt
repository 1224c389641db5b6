/*
 * Keeps the stored network-available flag in step with the default network. start sets it from the
 * active network, then a callback updates it each time the network is gained or lost.
 */
package startup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import app.prefs2.AppMmkvPrefs

/**
 * Last step of the main process's start: from here on the network listener keeps
 * AppMmkvPrefs.networkAvailable ("network_Available_listener") current.
 */
object AppStarter {

    fun start(application: Application) {
        // registerDefaultNetworkCallback needs API 24, so on older devices the flag is left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        AppMmkvPrefs.networkAvailable = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                AppMmkvPrefs.networkAvailable = true
            }

            override fun onLost(network: Network) {
                AppMmkvPrefs.networkAvailable = false
            }
        })
    }
}
