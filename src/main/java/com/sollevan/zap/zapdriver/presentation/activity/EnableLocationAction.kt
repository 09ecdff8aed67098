/*
 * Callback that opens the system location settings screen, starts LocationService with the
 * "actionStart" action, then resets infoDialogGPS to false.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.content.Intent
import android.provider.Settings
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService

internal object EnableLocationAction : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        ZapApp.context.startActivity(intent)

        val intentLocationService = Intent(ZapApp.activity, LocationService::class.java)
        intentLocationService.action = "actionStart"
        // The service is started straight after the settings screen opens, without checking
        // whether the user actually turned location on.
        ZapApp.context.startService(intentLocationService)

        infoDialogGPS.value = false
    }
}
