package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import unnamed.PickerUiState

class PickerViewModel : ViewModel() {
    var pickerUiState: MutableState<PickerUiState> = mutableStateOf(PickerUiState(false))


    fun onUiEvent(pickerUiEvent: PickerUiEvent) {
        when (pickerUiEvent) {
            is PickerUiEvent.IsRefresh -> {
                // The state holds only the refresh flag, so a new one replaces it. Assigning a new value
                // notifies any Compose readers.
                pickerUiState.value = PickerUiState(pickerUiEvent.inputValue)
            }

        }
    }

}
