/*
 * Sends a fleet status change through ChangeCurrentFleetStatusUC and turns each Resource the use
 * case emits into one observable UiState. changeFleetStatus is the only entry point: it cancels
 * any earlier request, starts a new coroutine and collects the flow so Compose can react to the
 * state.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ChangeFleetStatusViewModel(
    private val changeCurrentFleetStatusUC: ChangeCurrentFleetStatusUC
) : ViewModel() {

    /**
     * Holds the running request so that a repeat call can cancel it, which leaves only the latest
     * call updating state.
     */
    var job: Job? = null

    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state


    fun changeFleetStatus(headers:Map<String,String>,changeFleetStatusRequestModel:ChangeStatusFleetRequestModel) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // The collection is launched as a child of this job on Main.immediate, so state writes
            // run on the main thread and cancelling job also stops the collection.
            changeCurrentFleetStatusUC.invoke(headers, changeFleetStatusRequestModel)
                .onEach {

                resource ->
                when (resource) {

                    is Resource.Loading -> {
                        // Each branch replaces the whole UiState, so fields that are not passed
                        // fall back to UiState's defaults and earlier error or success values
                        // don't carry over.
                        _state.value = UiState(isLoading = true, internet = false)
                    }

                    is Resource.Success -> {
                        // success is set to 1 only here, which marks a completed change.
                        _state.value = UiState(
                            isLoading = false,
                            success = 1,
                            internet = false,
                        )
                    }

                    is Resource.Error -> {
                        // Calling toString on a null message gives the text "null", so error is
                        // never null here.
                        val errorMessage = resource.message.toString()
                        _state.value = UiState(isLoading = false, error = errorMessage)
                    }

                    is Resource.Internet -> {
                        _state.value = UiState(isLoading = false, internet = true)
                    }

                    is Resource.SocketException -> {
                        // A socket failure is reported as an error carrying its message.
                        val errorMessage = resource.message.toString()
                        _state.value = UiState(
                            isLoading = false,
                            error = errorMessage,
                            internet = false,
                        )
                    }
                    else -> {}
                }

            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }
}
