package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.wallet_model.CashoutResponse
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CashOutViewModel(
    private val walletInfoUC: WalletInfoUC
) : ViewModel(){

    var job: Job? = null

    private val _state_request_cash_out = mutableStateOf(UiState())
    val state_request_cash_out: State<UiState> = _state_request_cash_out

    private val _stateConfirmCashOut = mutableStateOf(UiState())
    val stateConfirmCashOut: State<UiState> = _stateConfirmCashOut

    private val _cashoutResponseModel = MutableLiveData<CashoutResponse?>(CashoutResponse())
    var cashoutResponseModel: LiveData<CashoutResponse?> = _cashoutResponseModel

    fun requestCashOut(amount: Int){
        job?.cancel()
        // walletInfoUC's flow is collected by launchIn in a coroutine launched in viewModelScope,
        // so the handlers run on the main dispatcher rather than Dispatchers.IO. Setting
        // LiveData.value directly depends on that, because it must be called on the main thread.
        job = viewModelScope.launch {
            walletInfoUC.invoke(amount).onEach {
                // Each branch replaces the whole UiState, so any field not passed falls back to
                // its UiState default. For example, Loading clears an earlier error.
                when(it){
                    is Resource.Error -> {
                        // If message is null, toString() produces the text "null", not an empty
                        // string.
                        _state_request_cash_out.value = UiState(isLoading = false, error = it.message.toString())
                    }
                    is Resource.Internet -> {
                        _state_request_cash_out.value = UiState(isLoading = false)
                    }
                    is Resource.Loading -> {
                        _state_request_cash_out.value = UiState(isLoading = true)
                    }
                    is Resource.Success -> {
                        // The response is published before the state changes, so anything reacting
                        // to success = 1 already finds the new data. Before the first success
                        // this holds an empty CashoutResponse(), not null.
                        _cashoutResponseModel.value = it.data
                        _state_request_cash_out.value = UiState(isLoading = false, success = 1)
                    }
                    is Resource.SocketException -> {
                        _state_request_cash_out.value = UiState(isLoading = false, error = it.message.toString())
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    fun confirmCashOut(uniqueId: String){
        job?.cancel()
        job = viewModelScope.launch {
            // The String overload of invoke is used here. Only stateConfirmCashOut changes;
            // cashoutResponseModel is left as it is.
            walletInfoUC.invoke(uniqueId).onEach {
                when(it){
                    is Resource.Error -> {
                        _stateConfirmCashOut.value = UiState(isLoading = false, error = it.message.toString())
                    }
                    is Resource.Internet -> {
                        _stateConfirmCashOut.value = UiState(isLoading = false)
                    }
                    is Resource.Loading -> {
                        _stateConfirmCashOut.value = UiState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _stateConfirmCashOut.value = UiState(isLoading = false, success = 1)
                    }
                    is Resource.SocketException -> {
                        _stateConfirmCashOut.value = UiState(isLoading = false, error = it.message.toString())
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

}
