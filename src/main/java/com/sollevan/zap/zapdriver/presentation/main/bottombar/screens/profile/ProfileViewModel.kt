/*
 * Loads three wallet results from one use case, WalletInfoUC, and exposes each as a Compose
 * UiState for progress and errors, plus a LiveData for the payload. Each public method cancels its
 * own previous job, launches on viewModelScope, builds the use-case flow and collects it on the
 * main dispatcher. Every Resource case is mapped to a fresh UiState. The info, activate and
 * balance requests write disjoint state, so they can run at the same time without overwriting each
 * other. Every Success branch writes the LiveData before the UiState that reports it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.wallet_model.BalanceResponseModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Holds three independent wallet requests, each with its own Compose UiState and LiveData result.
 * Each request has its own job field.
 */
class ProfileViewModel(
    private val walletInfoUC: WalletInfoUC
) :
    ViewModel() {
    /**
     * Written only by getInfoWallet. Each update builds a new UiState instead of copying, so any
     * field not passed falls back to its default.
     */
    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state

    /**
     * Written only by getActivateWallet.
     */
    private val _state_activate = mutableStateOf(UiState())
    val state_activate: State<UiState> = _state_activate

    /**
     * Written only by getBalanceWallet.
     */
    private val _stateGetBalance = mutableStateOf(UiState())
    val stateGetBalance: State<UiState> = _stateGetBalance

    /**
     * Starts with an empty WalletInfoModel, so observers receive a non-null value before
     * getInfoWallet succeeds.
     */
    private var _walletInfoModel = MutableLiveData(WalletInfoModel())
    var walletInfoResponse: LiveData<WalletInfoModel> = _walletInfoModel

    var _walletActivateModel = MutableLiveData(WalletInfoModel())
    var walletActivateResponse: LiveData<WalletInfoModel> = _walletActivateModel

    /**
     * Starts with an empty BalanceResponseModel and is replaced only by getBalanceWallet's Success
     * branch.
     */
    private var _walletBalance = MutableLiveData(BalanceResponseModel())
    var walletBalanceResponse: LiveData<BalanceResponseModel> = _walletBalance

    /**
     * Used by the activate request, so starting it again cancels the previous activate launch.
     * The flow collection runs as a child of this job.
     */
    var job: Job? = null

    /**
     * Cancelled and replaced only by getBalanceWallet, so a balance refresh does not stop the info
     * or activate requests.
     */
    private var balanceJob: Job? = null

    /**
     * Plays the same role for getInfoWallet.
     */
    private var infoJob: Job? = null

    /**
     * Updates only state_activate and walletActivateResponse. Calling it cancels a pending activate
     * launch through its job.
     */
    fun getActivateWallet() {
        // Cancelling also stops the child collection, so emissions from an older activate request
        // cannot land after a newer one starts.
        job?.cancel()
        // Dispatchers.IO covers only the invoke call that builds the flow.
        // launchIn collects as a child of this launch on the main dispatcher, which is why
        // LiveData.value and Compose state can be set directly below.
        job = viewModelScope.launch(Dispatchers.IO) {
            // Passes true as the only argument. The balance and info requests call the same use
            // case with (true, true) and with no arguments.
            walletInfoUC.invoke(true)
                .onEach {
                    when (it) {
                        is Resource.Loading -> {
                            _state_activate.value = UiState(
                                isLoading = true,
                            )
                        }
                        is Resource.Success -> {
                            // The payload is stored before success = 1 is published, so a screen
                            // reacting to the success flag reads the new model.
                            _walletActivateModel.value = it.data
                            _state_activate.value = UiState(
                                isLoading = false,
                                success = 1,
                            )
                        }
                        is Resource.Error -> {
                            // If message is null, toString yields the text "null", so error is
                            // never a null reference here.
                            _state_activate.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.SocketException -> {
                            // Socket failures produce the same UiState as Error, so the screen
                            // cannot tell them apart from this state alone.
                            _state_activate.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.Internet -> {
                            // Only loading is cleared here. error and success stay at their
                            // defaults, so the screen gets no message from this case.
                            _state_activate.value = UiState(
                                isLoading = false,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

    /**
     * Uses the same Resource mapping as getActivateWallet, but writes stateGetBalance and
     * walletBalanceResponse and is tracked by balanceJob.
     */
    fun getBalanceWallet() {
        balanceJob?.cancel()
        balanceJob = viewModelScope.launch(Dispatchers.IO) {
            walletInfoUC.invoke(true, true)
                .onEach {
                    when (it) {
                        is Resource.Loading -> {
                            _stateGetBalance.value = UiState(
                                isLoading = true,
                            )
                        }
                        is Resource.Success -> {
                            // Unlike the other Success branches, data is asserted non-null here,
                            // so a Success carrying null data throws inside the collector instead
                            // of being stored.
                            _walletBalance.value = it.data!!
                            _stateGetBalance.value = UiState(
                                isLoading = false,
                                success = 1,
                            )
                        }
                        is Resource.Error -> {
                            _stateGetBalance.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.SocketException -> {
                            _stateGetBalance.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.Internet -> {
                            _stateGetBalance.value = UiState(
                                isLoading = false,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

    /**
     * Writes state and walletInfoResponse and is tracked by infoJob.
     */
    fun getInfoWallet() {
        infoJob?.cancel()
        // Loading is set before launching, so the screen shows progress before the flow emits
        // anything.
        _state.value = UiState(isLoading = true)
        infoJob = viewModelScope.launch(Dispatchers.IO) {
            walletInfoUC
                .invoke()
                .onEach {
                    // Logs every emission at error level, including Loading and failure cases
                    // where data may be null.
                    Log.e("result", "result : ${it.data}")
                    when (it) {
                        is Resource.Loading -> {
                            _state.value = UiState(
                                isLoading = true,
                            )
                        }
                        is Resource.Success -> {
                            // As in the other two methods, the model is stored before success = 1
                            // is published.
                            _walletInfoModel.value = it.data
                            _state.value = UiState(
                                isLoading = false,
                                success = 1,
                            )
                        }
                        is Resource.Error -> {
                            _state.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.SocketException -> {
                            _state.value = UiState(
                                isLoading = false,
                                error = it.message.toString(),
                            )
                        }
                        is Resource.Internet -> {
                            _state.value = UiState(
                                isLoading = false,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

}
