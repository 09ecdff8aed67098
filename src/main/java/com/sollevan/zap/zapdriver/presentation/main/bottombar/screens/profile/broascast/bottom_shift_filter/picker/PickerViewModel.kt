package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PickerViewModel : ViewModel() {
    var pickerUiState: MutableState<PickerUiState> = mutableStateOf(PickerUiState(false))


    fun onUiEvent(pickerUiEvent: PickerUiEvent) {
        when (pickerUiEvent) {
            is PickerUiEvent.IsRefresh -> {
                // Copies the current state so only the refresh flag changes. Assigning a new value
                // notifies any Compose readers.
                pickerUiState.value = pickerUiState.value.copy(refresh = pickerUiEvent.inputValue)
            }

        }
    }

}
