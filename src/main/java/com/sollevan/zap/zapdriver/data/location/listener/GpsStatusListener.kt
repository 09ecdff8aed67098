/*
 * Publishes GpsStatus.Enabled or Disabled through LiveData, based on LocationUtil.isGPSEnable
 * applied to the shared LocationUtil.locationManager. While observed, it listens for
 * location-mode-change broadcasts and re-evaluates the status on each one. onActive also evaluates
 * immediately, so a new observer gets a current value, and onInactive unregisters the receiver.
 */
package com.sollevan.zap.zapdriver.data.location.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.util.Log

import androidx.lifecycle.LiveData

import com.sollevan.zap.zapdriver.data.location.location_service.utils.GpsStatus
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil

class GpsStatusListener(private val context: Context) : LiveData<GpsStatus>() {
    private val gpsStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkGpsStatus()
        }
    }

    private fun checkGpsStatus() {
        if (LocationUtil.isGPSEnable(LocationUtil.locationManager)) {
            // Runs only on the enabled branch and logs the GPS provider state read directly from
            // the manager, separately from the value that gets posted.
            Log.e("isGpsOn", "isGpsOn isLocationEnable() : ${isLocationEnable()}")
            postValue(GpsStatus.Enabled)
        } else postValue(GpsStatus.Disabled)
    }

    private fun isLocationEnable(): Boolean {
        // Queries only the GPS provider and ignores the network provider.
        return LocationUtil.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun registerReceiver(): Intent? {
        return context.registerReceiver(
            gpsStatusReceiver,
            IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        )
    }

    private fun unRegisterReceiver() {
        context.unregisterReceiver(gpsStatusReceiver)
    }

    override fun onActive() {
        registerReceiver()
        checkGpsStatus()
    }

    override fun onInactive() {
        unRegisterReceiver()
    }
}
