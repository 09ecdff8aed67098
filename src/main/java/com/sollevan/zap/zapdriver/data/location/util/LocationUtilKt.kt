/*
 * Context checks that must pass before location work starts: location permission and Google Play
 * services availability.
 */
@file:JvmName("LocationUtilKt")

package com.sollevan.zap.zapdriver.data.location.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import androidx.core.content.ContextCompat

/**
 * True only when both coarse and fine location are granted; a grant of approximate location alone
 * returns false.
 */
fun Context.hasLocationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Any status other than SUCCESS, such as an update being required or the services being disabled,
 * returns false.
 */
fun Context.isGooglePlayServicesAvailableZap(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
    return status == ConnectionResult.SUCCESS
}
