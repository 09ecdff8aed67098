package com.sollevan.zap.zapdriver.data.location.location_service

/**
 * Location permission as PermissionStatusListener reports it.
 */
sealed class PermissionStatus {
    object Granted : PermissionStatus()
    object Denied : PermissionStatus()
}
