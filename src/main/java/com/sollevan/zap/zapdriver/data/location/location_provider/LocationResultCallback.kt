/*
 * Forwards fused location batches into a flow's channel, sending the first fix of each non-empty
 * batch. An empty batch triggers a one-shot high-accuracy current-location request. Its result
 * goes to LastLocationFallback, which may in turn fall back to the last known location.
 */
package com.sollevan.zap.zapdriver.data.location.location_provider

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class LocationResultCallback(
    private val provider: FusedAndroidLocationProvider,
    private val scope: ProducerScope<Location>,
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)

        if (result.locations.isEmpty()) {
            provider.client.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun isCancellationRequested(): Boolean {
                        return false
                    }

                    override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
                        return CancellationTokenSource().token
                    }
                }
            ).addOnSuccessListener(
                LastLocationFallback(provider,scope)
            )
        } else {
            // Only the first entry is sent; for a batch of three fixes, the other two are dropped.
            result.locations.firstOrNull()?.let { location ->
                scope.trySendBlocking(location)
            }
        }
    }
}
