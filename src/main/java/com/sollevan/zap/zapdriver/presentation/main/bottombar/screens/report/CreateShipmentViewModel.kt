/*
 * Runs the create-shipment use case for a shipment id and turns each Resource it emits into a
 * fresh UiState published through createShipmentStatus. Each call to getCreateShipment cancels the
 * previous request first, so only the latest id can update the state. Loading, success, internet
 * and error results each replace the whole state object rather than editing fields.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.domain.usecase.CreateShipmentRepositoryUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@HiltViewModel
class CreateShipmentViewModel @Inject constructor(
    private val createShipmentRepositoryUC: CreateShipmentRepositoryUC
): ViewModel() {
    private val _state: MutableLiveData<UiState> = MutableLiveData(UiState())
    val createShipmentStatus: LiveData<UiState> = _state
    /**
     * Holds the request currently running; it is replaced on every call.
     */
    var job: Job? = null

    fun getCreateShipment(id: Int){
        // The flow collection is a child of this job, so cancelling it also stops the earlier
        // collection and its late results cannot overwrite the newer request's state.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // The flow is collected as a child of this job, on the main
            // dispatcher, so the LiveData value assignments below happen on the main thread, as
            // setValue requires.
            createShipmentRepositoryUC(id)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            _state.value = UiState(isLoading = true, isInternetFailure = false)
                        }

                        is Resource.Success -> {
                            // Null data, or data whose string form is empty, counts as empty: for
                            // example, data "" gives isSuccess = 0, while any non-empty value
                            // gives 1.
                            val isEmpty = resource.data?.toString().isNullOrEmpty()
                            if (isEmpty) {
                                _state.value = UiState(isLoading = false, isSuccess = 0, isInternetFailure = false)
                            } else {
                                _state.value = UiState(isLoading = false, isSuccess = 1, isInternetFailure = false)
                            }
                        }

                        is Resource.Internet -> {
                            // Only the loading and internet flags are set here; the other fields
                            // keep UiState's defaults.
                            _state.value = UiState(isLoading = false, isInternetFailure = true)
                        }


                        is Resource.Error -> {
                            // The message is passed through toString() before it is stored as
                            // isFailure.
                            _state.value =
                                UiState(isLoading = false, isFailure = resource.message.toString())
                        }

                        else -> {}

                    }
                }.launchIn(this + Dispatchers.Main.immediate)
        }
        }

    }
