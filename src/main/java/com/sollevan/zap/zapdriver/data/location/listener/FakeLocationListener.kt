/*
 * Reports through LiveData<Boolean> whether the latest location held in the shared locationLive
 * came from a mock provider. While observed, it re-checks on each providers-changed broadcast, and
 * it also checks once in onActive. Each check writes its result into the shared infoFakeGPS holder
 * before posting it.
 */
package com.sollevan.zap.zapdriver.data.location.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.lifecycle.LiveData

import com.sollevan.zap.zapdriver.presentation.activity.infoFakeGPS
import com.sollevan.zap.zapdriver.presentation.activity.locationLive

class FakeLocationListener(private val context: Context) : LiveData<Boolean>() {
    private val gpsStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkFakeLocation()
        }
    }

    private fun checkFakeLocation() {
        if (isFakeLocationEnable()) {
            postValue(true)
        } else postValue(false)
    }

    private fun isFakeLocationEnable(): Boolean {
        if (locationLive.value != null) {
            try {
                // Android S and later expose Location.isMock, and older versions use
                // isFromMockProvider.
                infoFakeGPS.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    locationLive.value?.isMock!!
                } else {
                    locationLive.value?.isFromMockProvider!!
                }
            } catch (e: Exception) {
            }
            return infoFakeGPS.value
        }
        // When no location has arrived yet, the location counts as not mocked.
        return false
    }

    private fun registerReceiver(): Intent? {
        return context.registerReceiver(
            gpsStatusReceiver, IntentFilter("android.location.PROVIDERS_CHANGED")
        )
    }

    private fun unRegisterReceiver() {
        context.unregisterReceiver(gpsStatusReceiver)
    }

    override fun onActive() {
        registerReceiver()
        checkFakeLocation()
    }

    override fun onInactive() {
        unRegisterReceiver()
    }
}
