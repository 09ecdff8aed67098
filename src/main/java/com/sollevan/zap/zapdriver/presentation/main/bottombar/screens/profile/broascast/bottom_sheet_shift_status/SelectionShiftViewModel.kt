/*
 * Turns the two selection-shift use case calls into Compose state that observers can read. Each
 * request collects a Resource flow in viewModelScope and maps every emission into a fresh copy of
 * one UI state: price and distance for a shift go to broadcastPriceDistanceUiState, and
 * self-assignment goes to selfAssignFleetUiState. A submit event passed to onUiEvent reads the
 * shared idForEachShift value at that moment and starts the self-assign request. Only the
 * price-distance collection is tracked in a Job.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollevan.zap.zapdriver.domain.usecase.broadcast.SelectionShiftUseCase
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.idForEachShift
import com.sollevan.zap.zapdriver.utils.Resource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectionShiftViewModel(private val selectionShiftUseCase: SelectionShiftUseCase) : ViewModel() {

    /**
     * Each update replaces the whole value with a copy, because changing a field of the held
     * object in place would not notify Compose readers.
     */
    val selfAssignFleetUiState = mutableStateOf(SelfAssignFleetUiState())
    val broadcastPriceDistanceUiState = mutableStateOf(BroadcastPriceDistanceUiState())
    /**
     * Handle to the running price-distance collection; it is null before the first request.
     */
    private var priceDistanceJob: Job? = null

    /**
     * Each call cancels the previous collection and starts a new one that runs until the flow
     * completes or the ViewModel is cleared.
     */
    fun getBroadcastPriceDistanceByShiftId(id: Int, date: String) {
        // Cancelling first keeps an older request from writing after a newer one. For example, a
        // late answer for shift 3 cannot overwrite the result after shift 5 was requested.
        priceDistanceJob?.cancel()
        priceDistanceJob = selectionShiftUseCase.invoke(id, date).onEach {
            when (it) {
                is Resource.Loading -> {
                    // Only isLoading changes, so the previous data and error stay in place while
                    // the new request runs.
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = true,
                        )
                }

                is Resource.Success -> {
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = false,
                            data = it.data,
                            error = ""
                        )
                }

                is Resource.Internet -> {
                    // Failure branches leave data untouched, so the last successful result remains
                    // next to the new error. If message is null, toString gives the text "null".
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.Error -> {
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.NoContent -> {
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.SocketException -> {
                    broadcastPriceDistanceUiState.value =
                        broadcastPriceDistanceUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only SubmitRequestSelfAssignFleet starts work; every other event is ignored here.
     */
    fun onUiEvent(shiftStatusUiEvent: ShiftStatusUiEvent) {
        when (shiftStatusUiEvent) {
            is ShiftStatusUiEvent.SubmitRequestSelfAssignFleet -> {
                // The id is read from the package-level idForEachShift when the event arrives, so
                // whatever set it last decides which shift is sent.
                selfAssignFleet(idForEachShift.value)
            }

            else -> {}
        }
    }

    fun selfAssignFleet(id: Int) {
        // No Job is kept here, so each call starts its own collection in viewModelScope, and all
        // of them write to the same state.
        selectionShiftUseCase.invoke(id).onEach {
            when (it) {
                is Resource.Loading -> {
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = true,
                        )
                }

                is Resource.Success -> {
                    // error is reset here, so a message from an earlier attempt is cleared on
                    // success = true.
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = false,
                            success = true,
                            error = ""
                        )
                }

                is Resource.Internet -> {
                    // No failure branch resets success, so after one success the flag stays true
                    // even when a later attempt sets an error.
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.Error -> {
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.NoContent -> {
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }

                is Resource.SocketException -> {
                    selfAssignFleetUiState.value =
                        selfAssignFleetUiState.value.copy(
                            isLoading = false,
                            error = it.message.toString()
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

}
