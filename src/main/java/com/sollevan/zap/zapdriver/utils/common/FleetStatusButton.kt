/*
 * Shows a small button that asks the server to change the driver's fleet status, but only after a
 * chain of checks passes. The checks run in a fixed order: network, GPS, a non-zero stored
 * position, that position lying inside the polygon, the location service running, and empty
 * pickup, delivery and return lists. The first check that fails sets its own top-level
 * MutableState flag and stops, so at most one flag is raised per click. These flags, and the
 * imported activity-level states, are shared globals that other composables read and reset. When
 * every check passes, the request goes through ChangeFleetStatusViewModel with SomeUtils.header.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import com.sollevan.zap.zapdriver.presentation.activity.locationLive
import com.sollevan.zap.zapdriver.presentation.activity.locationNotLive
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Raised when any of the pickup, delivery or return lists still holds items, which blocks the
 * status change.
 */
var showToastButtonPower: MutableState<Boolean> = mutableStateOf(false)
/**
 * Raised when GPS is off at click time.
 */
var isGPSEnableStatus: MutableState<Boolean> = mutableStateOf(false)
/**
 * Raised when the stored position falls outside the polygon checked by LocationUtil.
 */
var isPointInsidePolygonStatus: MutableState<Boolean> = mutableStateOf(false)
/**
 * Raised when LocationService is not running at click time.
 */
var isMyServiceRunningStatus: MutableState<Boolean> = mutableStateOf(false)
/**
 * Holds the caller's source string from the latest click; it starts as "profile" until the first
 * click overwrites it.
 */
var sourceValue: MutableState<String> = mutableStateOf("profile")

@Composable
fun FleetStatusButton(
    changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    totalInfoViewModel: DispatchViewModel,
    source: String,
) {
    // The content is the on/off icon and its word; the transparent colours and null elevation
    // leave the white background behind them.
    Button(
        onClick = {
            sourceValue.value = source
            // Each failed precondition raises its own flag for the UI to react to
            if (!checkConnection(ZapApp.context))
                isInternetOk.value = true
            else
                if (LocationUtil.isGPSEnable(LocationUtil.locationManager)) {
                    // A 0.0 latitude or longitude counts as no fix yet, so the request is never
                    // sent from this branch with a zero coordinate.
                    if (Constants.lat == 0.0 || Constants.lng == 0.0) {
                        locationNotLive.value = true
                    } else {
                        // The pair is built longitude first, then latitude.
                        if (LocationUtil.isPointInsidePolygon(Pair(Constants.lng, Constants.lat))) {
                            if (LocationUtil.isMyServiceRunning(LocationService::class.java))
                                // All three lists must be empty; one pending pickup alone raises
                                // showToastButtonPower instead.
                                if (totalInfoViewModel._pickupLists.value.isEmpty() && totalInfoViewModel._deliveryLists.value.isEmpty() && totalInfoViewModel._returnLists.value.isEmpty())
                                    // The status code is 10 while isOnline is true and 5
                                    // otherwise, so an online driver sends 10.
                                    changeFleetStatusViewModel.changeFleetStatus(
                                        SomeUtils.header,
                                        changeFleetStatusRequestModel = ChangeStatusFleetRequestModel(
                                            if (isOnline.value) 10 else 5,
                                            if (Constants.lat == 0.0) locationLive.value!!.latitude else Constants.lat,
                                            if (Constants.lng == 0.0) locationLive.value!!.longitude else Constants.lng
                                        )
                                    )
                                else
                                    showToastButtonPower.value = true
                            else
                                isMyServiceRunningStatus.value = true
                        } else
                            isPointInsidePolygonStatus.value = true
                    }
                } else
                    isGPSEnableStatus.value = true
        },
        modifier = Modifier
            .width(90.dp)
            .height(28.dp)
            .background(white)
            .bounceClick(),
        colors = ButtonDefaults.buttonColors(Color.Transparent),
        elevation = null,
        contentPadding = PaddingValues(0.dp),
        content = ComposableSingletonsFleetStatusButton.`lambda-1`
    )
}
