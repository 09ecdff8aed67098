package com.sollevan.zap.zapdriver.data.location.location_service.utils

/**
 * GPS provider state, as GpsStatusListener reports it.
 */
sealed class GpsStatus {
    object Enabled : GpsStatus()
    object Disabled : GpsStatus()
}
