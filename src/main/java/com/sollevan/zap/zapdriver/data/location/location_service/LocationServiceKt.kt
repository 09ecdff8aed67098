/*
 * Publishes into infoFakeGPS whether a location is mocked, using isMock on Android S and later and
 * isFromMockProvider before that; exceptions are swallowed, so the previous value remains.
 */
@file:JvmName("LocationServiceKt")

package com.sollevan.zap.zapdriver.data.location.location_service

import android.location.Location
import android.os.Build
import com.sollevan.zap.zapdriver.presentation.activity.infoFakeGPS

internal fun isFakeLocationEnable(location: Location) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            infoFakeGPS.value = location.isMock
        } else {
            infoFakeGPS.value = location.isFromMockProvider
        }
    } catch (e: Exception) {
    }
}
