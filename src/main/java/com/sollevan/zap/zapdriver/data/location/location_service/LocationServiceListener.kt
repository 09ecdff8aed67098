/*
 * Starts or stops LocationService through ZapApp.activity, using the single intent the caller
 * supplies and setting ACTION_START on it for both calls.
 */
package com.sollevan.zap.zapdriver.data.location.location_service

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollevan.zap.zapdriver.base.ZapApp

class LocationServiceListener(
    private val context: Context,
    private val serviceIntent: Intent
) :
    LocationListener {

    @TargetApi(Build.VERSION_CODES.O)
    override fun subscribeToLocationUpdates() {
        serviceIntent.apply {
            action = LocationService.ACTION_START.toString()
            // Uses startService rather than startForegroundService; the service moves itself to
            // the foreground in start.
            ZapApp.activity.startService(this)
        }

    }

    override fun unsubscribeFromLocationUpdates() {
        serviceIntent.apply {
            action = LocationService.ACTION_START.toString()
            // stopService does not deliver the intent to onStartCommand, so the action set here
            // has no effect on stopping.
            ZapApp.activity.stopService(this)
        }
    }
}
