/*
 * Offers two connectivity tests. checkConnection asks ConnectivityManager synchronously whether
 * the active network is Wi-Fi or mobile. internetCheck sends one ping on the IO dispatcher to see
 * whether a host actually answers. Neither keeps shared state, so they can be called in any order.
 */
package com.sollevan.zap.zapdriver.utils

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

fun checkConnection(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // Any other active type, such as Ethernet, and having no active network both give false.
    return if (activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
                )
    ) {
        true
    } else {
        false
    }
}

suspend fun internetCheck(): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            Runtime.getRuntime().run {
                val process = exec("/system/bin/ping -c 1 www.google.com")
                try {
                    // waitFor blocks until ping exits, and exit code 0 means a reply arrived. The
                    // finally destroys the process even when the wait is interrupted.
                    process.waitFor() == 0
                } finally {
                    process.destroy()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            false
        }
    }
}
