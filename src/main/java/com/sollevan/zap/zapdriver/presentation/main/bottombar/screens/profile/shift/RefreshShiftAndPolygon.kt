/*
 * Starts a reload of shift data by raising the caller's refreshing flag and then asking
 * ShiftPolygonViewModelNew to fetch the fleet shift and polygon.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew

internal class RefreshShiftAndPolygon(
    private val shiftPolygonViewModel: ShiftPolygonViewModelNew,
    private val refreshing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is raised before the fetch starts, so the UI can show the refreshing state
        // while loading.
        refreshing.value = true
        shiftPolygonViewModel.getFleetShiftAndPolygon()
    }
}
