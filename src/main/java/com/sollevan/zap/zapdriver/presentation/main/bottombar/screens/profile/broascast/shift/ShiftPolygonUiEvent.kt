/*
 * Events the UI sends. Two are submit actions with no payload, and two are dialog toggles that
 * carry a boolean.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

sealed class ShiftPolygonUiEvent {
    /**
     * Data objects give these payload-free events value equality and a readable toString.
     */
    data object SubmitRequestValidation : ShiftPolygonUiEvent()
    data class ShowDialogValid(val inputValue: Boolean = false) : ShiftPolygonUiEvent()
    data class ShowDialogInValid(val inputValue: Boolean = false) : ShiftPolygonUiEvent()
    data object SubmitRequestSelfUnassignedFleet : ShiftPolygonUiEvent()

}
