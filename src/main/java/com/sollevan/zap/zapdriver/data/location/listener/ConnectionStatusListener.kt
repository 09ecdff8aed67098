/*
 * Exposes network connectivity as LiveData<Boolean>: true while the active network is Wi-Fi or
 * mobile data, and false otherwise. While the LiveData has active observers, a receiver for
 * connectivity-change broadcasts stays registered on the supplied context, and each broadcast
 * re-reads the state. onActive also posts a value straight away, so a new observer does not wait
 * for the next broadcast. onInactive unregisters the receiver, which keeps registration and
 * unregistration paired.
 */
package com.sollevan.zap.zapdriver.data.location.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

class ConnectionStatusListener(private val context: Context) : LiveData<Boolean>() {
    private val connectionStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkConnectionStatus()
        }
    }

    private fun checkConnection(context: Context): Boolean {
        val conManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conManager.activeNetworkInfo
        // A null activeNetworkInfo means no network, which gives false, and any other network
        // type, such as Ethernet, also gives false.
        return networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
    }



    private fun checkConnectionStatus() {
        if (checkConnection(context)) {
            postValue(true)
        } else postValue(false)
    }

    private fun registerReceiver(): Intent? {
        return context.registerReceiver(
            connectionStatusReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun unRegisterReceiver() {
        context.unregisterReceiver(connectionStatusReceiver)
    }

    override fun onActive() {
        registerReceiver()
        checkConnectionStatus()
    }

    override fun onInactive() {
        unRegisterReceiver()
    }
}
