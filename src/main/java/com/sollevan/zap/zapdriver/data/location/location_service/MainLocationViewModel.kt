package com.sollevan.zap.zapdriver.data.location.location_service

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

/**
 * MainActivity's location logic: the permission status it observes and the start of LocationService
 * through LocationServiceListener.
 */
class MainLocationViewModel(application: Application) : AndroidViewModel(application) {

    val locationPermissionStatusLiveData: LiveData<PermissionStatus> =
        PermissionStatusListener(application)

    private val locationListener: LocationListener =
        LocationServiceListener(application, Intent(application, LocationService::class.java))

    fun startLocationTracking() {
        locationListener.subscribeToLocationUpdates()
    }
}
