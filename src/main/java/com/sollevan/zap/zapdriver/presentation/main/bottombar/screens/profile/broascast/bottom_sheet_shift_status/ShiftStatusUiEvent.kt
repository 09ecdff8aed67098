/*
 * Sealed UI event type with one case, SubmitRequestSelfAssignFleet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

sealed class ShiftStatusUiEvent {

    data object SubmitRequestSelfAssignFleet : ShiftStatusUiEvent()
}
