/*
 * Events the picker screen sends to its view model; IsRefresh carries a refresh flag.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker

sealed class PickerUiEvent {

    data class IsRefresh(val inputValue: Boolean = false) : PickerUiEvent()
}
