/*
 * Contract for beginning and ending location updates, implemented by LocationServiceListener.
 */
package com.sollevan.zap.zapdriver.data.location.location_service

interface LocationListener {
    fun subscribeToLocationUpdates()
    fun unsubscribeFromLocationUpdates()
}
