/*
 * Loads fleet shift and polygon data through the profile use case and maps each emitted Resource
 * into a UiState that the screen reads through state_shift. getFleetShiftAndPolygon cancels any
 * running load before launching a new collection on the IO dispatcher, so only the latest request
 * keeps updating the state. Loading, success, no-internet, error and socket-failure results each
 * replace the state with a fresh UiState.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollevan.zap.zapdriver.data.model.FleetShiftAndPolygon
import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShiftPolygonViewModel(
    private val profileUC: ProfileUC
) : ViewModel() {

    /**
     * Holds the running load so a repeated call can cancel it; null until the first call.
     */
    var job: Job? = null

    /**
     * Private mutable holder; outside code gets only the read-only state_shift view of it.
     */
    private val shiftPolygonState = mutableStateOf(UiState())
    val state_shift: State<UiState> = shiftPolygonState

    private var _fleetShiftModel = MutableLiveData(FleetShiftAndPolygon())
    var fleetShiftPolygonResponse: LiveData<FleetShiftAndPolygon> = _fleetShiftModel

    fun getFleetShiftAndPolygon() {
        // Cancelling first stops an older collection from writing shiftPolygonState after a newer
        // one has started.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // launchIn starts the collection in this job, a child of viewModelScope, so it stops when
            // this ViewModel is cleared or the job is cancelled.
            profileUC().onEach { result ->
                when (result) {

                    is Resource.Loading -> {
                        // Each branch builds a new UiState instead of copying the old one, so any
                        // field not passed here falls back to its UiState default and flags from
                        // an earlier emission are cleared.
                        shiftPolygonState.value = UiState(
                            isLoading = true,
                            error_internet = false,
                            socketException = false
                        )
                    }

                    is Resource.Success -> {

                        // success becomes 0 when data is null (the safe call yields null) or its
                        // string form is empty, and 1 otherwise.
                        if (result.data?.toString().isNullOrEmpty()) {

                            shiftPolygonState.value = UiState(
                                isLoading = false,
                                success = 0,
                                error_internet = false,
                                socketException = false
                            )

                        } else {

                            shiftPolygonState.value = UiState(
                                isLoading = false,
                                success = 1,
                                error_internet = false,
                                socketException = false
                            )
                        }


                    }
                    is Resource.Internet -> {
                        // No-connection case: only error_internet is raised, and no error message
                        // is set.
                        shiftPolygonState.value = UiState(
                            isLoading = false,
                            error_internet = true,
                            socketException = false

                        )
                    }
                    is Resource.Error -> {

                        // If message is null, toString stores the text "null" as the error.
                        shiftPolygonState.value = UiState(
                            isLoading = false,
                            error = result.message.toString(),
                            socketException = false
                        )
                    }

                    is Resource.SocketException -> {
                        // Socket failures set both the message and socketException, so the UI can
                        // tell them apart from other errors.
                        shiftPolygonState.value = UiState(
                            isLoading = false,
                            error = result.message.toString(),
                            error_internet = false,
                            socketException = true
                        )
                    }
                    else -> {}
                }
            }.launchIn(this)

        }
    }

}
