/*
 * Keeps the main screen's bottom sheet visibility in Compose state and changes it only in response
 * to UI events.
 */
package com.sollevan.zap.zapdriver.presentation.main.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

    /**
     * Assigning a new MainUiState to value makes composables that read it recompose; each update
     * copies the old state, so the other flags stay as they were.
     */
    var mainUiState: MutableState<MainUiState> = mutableStateOf(MainUiState())

    /**
     * Sets only the flag that matches the event type; for example, IsShowBottomSheet(true) sets
     * isShowSelectionFilterBottomSheet to true and leaves both shift flags unchanged.
     */
    fun onUiEvent(mainUiEvent: MainUiEvent) {
        if (mainUiEvent is MainUiEvent.IsShowBottomSheet) {
            mainUiState.value =
                mainUiState.value.copy(isShowSelectionFilterBottomSheet = mainUiEvent.inputValue)
        } else if (mainUiEvent is MainUiEvent.IsShowBottomSheetSelectionShift) {
            mainUiState.value =
                mainUiState.value.copy(isShowSelectionShiftBottomSheet = mainUiEvent.inputValue)
        } else if (mainUiEvent is MainUiEvent.IsShowBottomSheetSelectionShiftDuplicate) {
            mainUiState.value =
                mainUiState.value.copy(isShowSelectionShiftBottomSheetDuplicate = mainUiEvent.inputValue)
        }
    }

}
