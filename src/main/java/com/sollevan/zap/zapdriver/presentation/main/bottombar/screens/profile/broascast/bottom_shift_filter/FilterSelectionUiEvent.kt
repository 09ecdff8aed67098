/*
 * Declares a closed set of UI events for the shift filter; the bottom sheet in this package sends
 * one of them, OnTagFilterActivate, to BroadCastViewModel.onUiEvent.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

/**
 * Because the class is sealed, a when over these events can be exhaustive, so adding a subclass
 * forces every such match to handle it.
 */
sealed class FilterSelectionUiEvent {
    data class OnTagFilterActivate(val inputValue: Boolean) : FilterSelectionUiEvent()
    data class OnDropDownItemSelected(val inputValue: String, val inputValueId: Int) :
        FilterSelectionUiEvent()

    data class OnValueChangedPickerShift(val inputValue: Int) : FilterSelectionUiEvent()
    data class OnValueChangedTagFilterView(val inputValue: Int) : FilterSelectionUiEvent()
    data class OnTagFilterViewActivate(val inputValue: Boolean) : FilterSelectionUiEvent()
    data class DeleteItemsFilter(val inputValue: Int) : FilterSelectionUiEvent()
    /**
     * The list may be null, so a handler has to accept a missing selection.
     */
    data class OnFilterComplete(val inputValue: ArrayList<Int>?) : FilterSelectionUiEvent()
    data class OnTabItemSelected(val inputValue: Int?) : FilterSelectionUiEvent()
    data object DeleteItemsFilterAll : FilterSelectionUiEvent()
}
