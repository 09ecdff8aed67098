/*
 * Tracks the UI state of a shift and polygon screen. It fills Compose state holders and one
 * LiveData from use-case flows. onUiEvent reads the shared idForEachShift value and starts either
 * the self-unassign request or the validation request. Each request collects a Resource flow in
 * viewModelScope and copies its own state object with new loading, success and error values.
 * getFleetShiftAndPolygon loads profile data through ProfileUC and publishes it to both
 * fleetShiftPolygonResponse and state_shift, keeping at most one such load alive through job.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.ShfitAndPolygonUseCase
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.idForEachShift
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShiftPolygonViewModelNew(private val profileUC: ProfileUC, private val shfitAndPolygonUseCase: ShfitAndPolygonUseCase) :
    ViewModel() {

   /**
    * Kept private so only this class replaces the state; screens read it through state_shift.
    */
   private val shiftPolygonState: MutableState<UiState> = mutableStateOf(UiState())
    val state_shift: State<UiState> = shiftPolygonState
    /**
     * Handle for the running getFleetShiftAndPolygon load, cancelled before each new load so
     * repeated calls don't stack collectors.
     */
    var job: Job? = null
    /**
     * Starts with a default ShiftModel instead of null, so observers get a value before the first
     * load finishes.
     */
    private val _fleetShiftModel = MutableLiveData<ShiftModel?>(ShiftModel())
    var fleetShiftPolygonResponse: LiveData<ShiftModel?> = _fleetShiftModel
    val shiftAndPolygonUiState = mutableStateOf(ShiftAndPolygone())
    val selfUnassignedFleet = mutableStateOf(SelfUnassignedFleet())

    val validationState = mutableStateOf(ValidationState())
    /**
     * Only showDialogValid changes; calling with no argument hides the dialog.
     */
    fun cancelDialog(showDialog: Boolean = false) {
        shiftAndPolygonUiState.value = shiftAndPolygonUiState.value.copy(
            showDialogValid = showDialog
        )
    }

    /**
     * Both submit events read idForEachShift when the event arrives, so it must be set first.
     * ShowDialogValid clears the three validation flags but keeps any earlier error text.
     * ShowDialogInValid changes nothing.
     */
    fun onUiEvent(event: ShiftPolygonUiEvent) {
        when (event) {
            is ShiftPolygonUiEvent.SubmitRequestSelfUnassignedFleet -> selfUnassignedFleet(idForEachShift.value)
            is ShiftPolygonUiEvent.SubmitRequestValidation -> validationSelfUnassignedFleet(
                idForEachShift.value
            )

            is ShiftPolygonUiEvent.ShowDialogValid -> validationState.value =
                validationState.value.copy(isLoading = false, validation = false, success = false)

            is ShiftPolygonUiEvent.ShowDialogInValid -> {

            }
        }

    }

    /**
     * Each call starts a new collection and keeps no handle to it, so two quick calls run side by
     * side and both write selfUnassignedFleet. NoContent counts as success, the same as Success.
     * Internet leaves the state as it was, so isLoading stays true if Loading came first.
     */
    fun selfUnassignedFleet(id: Int) {

        shfitAndPolygonUseCase(id).onEach { result ->
            when (result) {
                is Resource.Loading -> selfUnassignedFleet.value =
                    selfUnassignedFleet.value.copy(isLoading = true)

                is Resource.Success -> selfUnassignedFleet.value =
                    selfUnassignedFleet.value.copy(isLoading = false, success = true)

                is Resource.Internet -> {
                }

                is Resource.Error -> selfUnassignedFleet.value =
                    selfUnassignedFleet.value.copy(error = result.message.toString(), isLoading = false)

                is Resource.NoContent -> selfUnassignedFleet.value =
                    selfUnassignedFleet.value.copy(isLoading = false, success = true)

                is Resource.SocketException -> selfUnassignedFleet.value =
                    selfUnassignedFleet.value.copy(error = result.message.toString(), isLoading = false)
            }


        }.launchIn(viewModelScope)


    }
    /**
     * The id is passed as a String through the named id parameter. Success stores result.data as
     * the validation result, and Error forces validation back to false. NoContent and
     * SocketException only record the message and keep any earlier validation value.
     */
    fun validationSelfUnassignedFleet(id: Int) {

        shfitAndPolygonUseCase(id = "$id").onEach { result ->
            when (result) {
                is Resource.Loading -> validationState.value =
                    validationState.value.copy(isLoading = true)

                is Resource.Success -> validationState.value =
                    validationState.value.copy(isLoading = false, validation = result.data!!, success = true)

                is Resource.Internet -> {
                }

                is Resource.Error -> validationState.value =
                    validationState.value.copy(error = result.message.toString(), isLoading = false, validation = false)

                is Resource.NoContent -> validationState.value =
                    validationState.value.copy(error = result.message.toString(), isLoading = false)

                is Resource.SocketException -> validationState.value =
                    validationState.value.copy(error = result.message.toString(), isLoading = false)
            }


        }.launchIn(viewModelScope)


    }


    fun getFleetShiftAndPolygon() {
        job?.cancel()
        // The flow is collected with launchIn(this), so its collection is a child of this job, and
        // cancelling job also stops it.
        job = viewModelScope.launch {
            profileUC().onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Each state here is a fresh UiState, so any earlier error is cleared
                        // rather than carried over.
                        shiftPolygonState.value = UiState(isLoading = true, noInternet = false)
                    }

                    is Resource.Success -> {
                        // The model is published before the state update, even when result.data is
                        // null.
                        _fleetShiftModel.value = result.data
                        if (result.data?.toString().isNullOrEmpty()) {
                            shiftPolygonState.value = UiState(
                                isLoading = false,
                                noInternet = false
                            )
                        } else {
                            shiftPolygonState.value = UiState(
                                isLoading = false,
                                noInternet = false
                            )
                        }


                    }

                    is Resource.Internet -> {
                        // Only noInternet is set; error falls back to the UiState default.
                        shiftPolygonState.value = UiState(isLoading = false, noInternet = true)
                    }

                    is Resource.Error -> {
                        // noInternet is not passed, so it takes the UiState default.
                        shiftPolygonState.value =
                            UiState(
                                isLoading = false,
                                error = result.message.toString(),
                            )
                    }

                    else -> {}
                }


            }.launchIn(this)
        }


    }

}
