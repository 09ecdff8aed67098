package com.sollevan.zap.zapdriver.data.location.location_provider

import android.location.Location
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class LastLocationFallback(
    private val provider: FusedAndroidLocationProvider,
    private val scope: ProducerScope<Location>,
) : OnSuccessListener<Location?> {

    override fun onSuccess(location: Location?) {
        // A null fix falls back to the last known location; if that is also null, nothing is sent
        // and Constants.isLocationNull is set.
        if (location == null) {
            provider.client.lastLocation.addOnSuccessListener { latest ->
                if (latest != null) {
                    scope.trySendBlocking(latest)
                } else {
                    Constants.isLocationNull = true
                }
            }
        } else {
            scope.trySendBlocking(location)
        }
    }
}
