/*
 * Events asking to show or hide one of three bottom sheets; each carries the wanted visibility,
 * which defaults to hidden.
 */
package com.sollevan.zap.zapdriver.presentation.main.main

sealed class MainUiEvent {
    data class IsShowBottomSheet(val inputValue: Boolean = false) : MainUiEvent()
    data class IsShowBottomSheetSelectionShift(val inputValue: Boolean = false) : MainUiEvent()
    data class IsShowBottomSheetSelectionShiftDuplicate(val inputValue: Boolean = false) : MainUiEvent()
}
