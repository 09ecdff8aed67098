/*
 * Asks the ConnectivityManager whether the network now in use carries VPN transport, and returns
 * false when the service cannot be obtained.
 */
package com.sollevan.zap.zapdriver.utils.checkstatus

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Tells whether the device's traffic goes through a VPN right now.
 */
object CheckVPN {
    fun vpnActive(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // From API 23 the active network's capabilities are checked. Earlier versions ask whether
        // the legacy VPN network type is connected or connecting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnectedOrConnecting == true
        }
    }
}
