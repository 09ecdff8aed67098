/*
 * Application entry point: it stores the application context, sets a default font, lets Hilt
 * inject fields, creates the location notification channel and starts Refiner.
 */
package com.sollevan.zap.zapdriver.base

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shiftSelectionListScreen.AppContainer
import dagger.hilt.android.HiltAndroidApp
import io.refiner.Refiner
import javax.inject.Inject
import uk.co.chrisjenx.calligraphy.CalligraphyConfig
import uk.co.chrisjenx.calligraphy.R

@HiltAndroidApp
@StabilityInferred(parameters = 0)
class ZapApp : Hilt_ZapApp() {
    lateinit var container: AppContainer

    override fun onCreate() {
        // Assigned before super.onCreate(), so appContext is readable during the rest of startup.
        appContext = applicationContext
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder().setDefaultFontPath("fonts/iransans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
        super.onCreate()
        // Must follow super.onCreate(), where Hilt injects notification; earlier access throws.
        notification.createChannel()

        // Refiner errors are caught so startup continues.
        try {
            Refiner.initialize(this, "YOUR_REFINER_PROJECT_ID", false)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Refiner", "${Unit}")
        }


    }

    companion object {
        lateinit var appContext: Context
        /**
         * Not assigned here; reading before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var activity: Activity
    }


    @Inject
    lateinit var notification: LocationNotification
}
