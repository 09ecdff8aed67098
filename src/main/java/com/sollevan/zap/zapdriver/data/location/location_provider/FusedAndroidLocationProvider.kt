/*
 * Streams location fixes as a cold Flow, choosing the source each time it is collected. When
 * isGooglePlayServicesAvailable.value is false, a platform LocationListener is registered on the
 * LocationManager with the lazily chosen provider. Otherwise a LocationResultCallback is
 * registered with the fused client. Each registration lasts until the collector cancels, when
 * awaitClose removes it.
 */
package com.sollevan.zap.zapdriver.data.location.location_provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.sollevan.zap.zapdriver.presentation.activity.isGooglePlayServicesAvailable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FusedAndroidLocationProvider(
    private val context: Context,
    internal val manager: LocationManager,
    internal val client: FusedLocationProviderClient
) : LocationProvider
{

    // Network is preferred when enabled, then GPS, else the passive provider.
    private val provider: String by lazy {
        // Evaluated once on first access, so providers enabled or disabled later do not change the
        // choice; GPS is queried even when network wins.
        val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        when {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            gpsEnabled -> LocationManager.GPS_PROVIDER
            else -> LocationManager.PASSIVE_PROVIDER
        }
    }

    // Lint's permission check is suppressed, so location permission must already be granted before
    // collecting.
    @SuppressLint("MissingPermission")
    override fun getLocation(interval: Long): Flow<Location> = callbackFlow {
        if (!isGooglePlayServicesAvailable.value) {
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Blocks the delivering thread until the channel accepts the fix.
                    trySendBlocking(location)
                }

                override fun onProviderEnabled(provider: String) {}

                override fun onProviderDisabled(provider: String) {}

                override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
            }

            // A minimum distance of 0 means updates are limited by the interval alone, not by
            // movement.
            manager.requestLocationUpdates(provider, interval, 0f, listener)

            // Suspends until the collector cancels; unregistering here keeps the listener from
            // outliving the flow.
            awaitClose { manager.removeUpdates(listener) }
        } else {
            // The callback receives this provider to reach the client for fallback requests, and
            // the producer scope to send into.
            val callback = LocationResultCallback(
                provider = this@FusedAndroidLocationProvider,
                scope = this@callbackFlow
            )

            // Callbacks are delivered on the main looper, whatever thread collects the flow.
            client.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).build(),
                callback,
                Looper.getMainLooper()
            )

            awaitClose { client.removeLocationUpdates(callback) }
        }
    }
}
