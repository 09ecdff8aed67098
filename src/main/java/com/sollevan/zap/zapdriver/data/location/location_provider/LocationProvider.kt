package com.sollevan.zap.zapdriver.data.location.location_provider

import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * Marks a class capable of providing location information.
 */
fun interface LocationProvider {

    /**
     * Requests location every [interval] number of milliseconds.
     *
     * @param[interval] The number of milliseconds we can accept for new location.
     * @return A new instance of [Flow] that can be used to collect location result.
     */
    fun getLocation(interval: Long): Flow<Location>
}
