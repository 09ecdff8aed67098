/*
 * Runs three IbanUC calls (activate, create and list IBANs) and turns each emitted Resource into a
 * UiState that Compose reads. Every call first cancels the one shared job, so only the latest of
 * the three keeps collecting. Each operation writes to its own state holder. Create also publishes
 * its response through LiveData, and list publishes its items through Compose state read by a
 * composable getter.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.CreateIbanResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.IbanUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class IbanViewModel(private val ibanUC: IbanUC) : ViewModel() {

    /**
     * Shared by all three operations. Cancelling it also stops the launchIn collector, because
     * that collector is parented to this launch's job.
     */
    var job: Job? = null

    /**
     * Status of createIban, where success = 1 marks a finished create.
     */
    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state

    private val _state_active_iban = mutableStateOf(UiState())
    val state_active_iban: State<UiState> = _state_active_iban

    private var _createIbanModel = MutableLiveData(CreateIbanResponse())
    var createIbanResponse: LiveData<CreateIbanResponse> = _createIbanModel

    private val _state_get_list_ibans = mutableStateOf(UiState())
    val state_get_list_ibans: State<UiState> = _state_get_list_ibans

    /**
     * Starts as a one-item list holding a default ListIbansResponse rather than an empty list, so
     * readers see one entry before the first fetch succeeds.
     */
    private var _getListIbans = mutableStateOf(listOf(ListIbansResponse()))

    fun activateIban(iban: String) {

        if (job != null) {
            job!!.cancel()
        }
        // The IO launch only builds the flow. launchIn on viewModelScope, parented to this launch,
        // runs the onEach collector on viewModelScope's main dispatcher, which is why LiveData.value
        // and Compose state are
        // assigned directly.
        job = viewModelScope.launch(Dispatchers.IO) {
            ibanUC.invoke(iban, false).onEach {
                // Any emission outside these five branches leaves the state unchanged.
                if (it is Resource.Loading) {
                    // Activation's loading state and its results go to _state_active_iban.
                    _state_active_iban.value = UiState(true, internetError = false, socketError = false)
                } else if (it is Resource.Success) {
                    _state_active_iban.value = UiState(false, success = 1, internetError = false, socketError = false)
                } else if (it is Resource.Internet) {
                    _state_active_iban.value = UiState(false, internetError = true, socketError = false)
                } else if (it is Resource.Error) {
                    // A null message becomes the text "null" through toString.
                    _state_active_iban.value = UiState(false, error = it.message.toString(), socketError = false)
                } else if (it is Resource.SocketException) {
                    _state_active_iban.value = UiState(false, error = it.message.toString(), internetError = false, socketError = true)
                }
            }.launchIn(viewModelScope + coroutineContext.job)
        }
    }

    fun createIban(iban: AddIbanModel) {

        if (job != null) {
            job!!.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            // The single-argument AddIbanModel overload of invoke carries the create request.
            ibanUC.invoke(iban).onEach {
                if (it is Resource.Loading) {
                    _state.value = UiState(true, internetError = false, socketError = false)
                } else if (it is Resource.Success) {
                    // The payload is stored before the success state, so an observer reacting to
                    // success = 1 already finds the new response.
                    _createIbanModel.value = it.data
                    _state.value = UiState(false, success = 1, internetError = false, socketError = false)
                } else if (it is Resource.Internet) {
                    _state.value = UiState(false, internetError = true, socketError = false)
                } else if (it is Resource.Error) {
                    _state.value = UiState(false, error = it.message.toString(), socketError = false)
                } else if (it is Resource.SocketException) {
                    _state.value = UiState(false, error = it.message.toString(), internetError = false, socketError = true)
                }
            }.launchIn(viewModelScope + coroutineContext.job)
        }
    }

    /**
     * AddIbanScreen's submit: iban is the 24 characters typed after the fixed "IR" label. It is
     * sent as IbanSubmitAction sends it, "IR" first and with the birth date picked on the form,
     * so the result arrives in state and createIbanResponse.
     */
    fun addIban(iban: String) {
        createIban(AddIbanModel("IR$iban", birthDate.value))
    }

    /**
     * remember only caches the same MutableState object across recompositions. Reads still track
     * _getListIbans, so a later fetch recomposes the caller.
     */
    val getListIbansResponse: State<List<ListIbansResponse>>
        @Composable get() = remember {
            _getListIbans
        }

    fun getListIbans() {

        // Cancelling here also stops a running create or activate, whose state then stays as last
        // set, for example still loading = true.
        if (job != null) {
            job!!.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            ibanUC.invoke().onEach {
                if (it is Resource.Loading) {
                    _state_get_list_ibans.value = UiState(true, internetError = false, socketError = false)
                } else if (it is Resource.Success) {
                    // A Success here must carry data, because a null list makes !! throw inside
                    // the collector.
                    _getListIbans.value = it.data!!
                    _state_get_list_ibans.value = UiState(false, success = 1, internetError = false, socketError = false)
                } else if (it is Resource.Internet) {
                    _state_get_list_ibans.value = UiState(false, internetError = true, socketError = false)
                } else if (it is Resource.Error) {
                    _state_get_list_ibans.value = UiState(false, error = it.message.toString(), socketError = false)
                } else if (it is Resource.SocketException) {
                    _state_get_list_ibans.value = UiState(false, error = it.message.toString(), internetError = false, socketError = true)
                }
            }.launchIn(viewModelScope + coroutineContext.job)
        }
    }
}
