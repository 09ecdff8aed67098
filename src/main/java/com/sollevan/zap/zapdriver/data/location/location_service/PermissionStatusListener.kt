package com.sollevan.zap.zapdriver.data.location.location_service

import android.content.Context
import androidx.lifecycle.LiveData
import com.sollevan.zap.zapdriver.data.location.util.hasLocationPermission

/**
 * Emits whether coarse and fine location are both granted, checked each time it becomes observed.
 */
class PermissionStatusListener(private val context: Context) : LiveData<PermissionStatus>() {

    private fun checkPermissionStatus() {
        if (context.hasLocationPermission()) {
            postValue(PermissionStatus.Granted)
        } else postValue(PermissionStatus.Denied)
    }

    override fun onActive() {
        checkPermissionStatus()
    }
}
