/*
 * Runs until its coroutine is cancelled, because the loop has no exit. Each tick changes shared
 * state in a fixed order: first the caller's counter, then the coordinates in Constants, then the
 * three timer lists, and finally, if GPS is off, the GPS dialog flag and the location service.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.content.Intent
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper.Constant
import com.sollevan.zap.zapdriver.utils.constants.Constants
import kotlinx.coroutines.delay
import java.math.BigInteger
import kotlin.jvm.internal.Ref

// Ticks once a second: refreshes the stored location, counts down the pickup,
// delivery and return timers, and every tenth tick checks that GPS is still on.
internal suspend fun countdownTimers(counter: Ref.ObjectRef<BigInteger?>) {
    delay(1000)
    while (true) {
        // The caller must fill the counter before calling, because a null value here throws
        // NullPointerException.
        counter.element = counter.element!!.plus(BigInteger.ONE)
        try {
            // A parse failure is swallowed and the previous coordinates stay. Lat is assigned
            // first, so a bad lng can leave only lat updated.
            if (prefHelper.getString(Constant.PREF_LOCATION_LAT) != null) {
                Constants.lat = prefHelper.getString(Constant.PREF_LOCATION_LAT)!!.toDouble()
                Constants.lng = prefHelper.getString(Constant.PREF_LOCATION_LNG)!!.toDouble()
            }
        } catch (e: Exception) {
        }

        // Entries have no lower bound, so one at 0 becomes -1 on the next tick.
        for (i in pickupTimerList
            .indices) pickupTimerList[i] = pickupTimerList[i] - 1
        for (i in deliveryTimerList
            .indices) deliveryTimerList[i] = deliveryTimerList[i] - 1
        for (i in returnTimerList
            .indices) returnTimerList[i] = returnTimerList[i] - 1

        // On the tenth tick the counter reaches 10, the GPS check runs and the counter resets to
        // 0, so it never goes above 10.
        if (counter.element!!.remainder(BigInteger.valueOf(10)) == BigInteger.valueOf(0)) {
            counter.element = BigInteger.valueOf(0)
            if (!LocationUtil.isGPSEnable(LocationUtil.locationManager)) {
                infoDialogGPS.value = true
                if (LocationUtil.isMyServiceRunning(LocationService::class.java)) {
                    val intentStop = Intent(ZapApp.activity, LocationService::class.java)
                    intentStop.action = "actionStop"
                    ZapApp.context.stopService(intentStop)
                }
            }
        }
        delay(1000)

    }
}
