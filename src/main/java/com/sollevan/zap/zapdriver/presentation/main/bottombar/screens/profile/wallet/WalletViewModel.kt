/*
 * Loads wallet history for a start/end range through WalletInfoUC and turns each emitted Resource
 * into a UiState for loading, success or error. Successful rows go into _getListhistory and are
 * also copied into the list held by dataListHistory. Each call cancels the previous job, so only
 * the latest request keeps writing state. The flow is collected on Dispatchers.Main.immediate, so
 * the state writes happen on the main thread.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.sollevan.zap.zapdriver.data.model.wallet_model.HistoryResponse
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalletViewModel(
    private val walletInfoUC: WalletInfoUC
) : ViewModel() {
   /**
    * Holds the running load so that the next getListHistory call can cancel it.
    */
   var job: Job? = null

    private val _state_history = mutableStateOf(UiState())
    val state_history: State<UiState> = _state_history

    /**
     * Starts with one default HistoryResponse, so before any load the list has size one, not zero.
     */
    private var _getListhistory: MutableState<List<HistoryResponse>> =
        mutableStateOf(listOf(HistoryResponse()))
    /**
     * remember only caches the same state object, so reading value still tracks later updates.
     */
    val getListhistoryResponse: State<List<HistoryResponse>>
        @Composable
        get() = remember {
            _getListhistory
        }


    fun getListHistory(start:Long,end:Long) {
        job?.cancel()
        job= viewModelScope.launch(Dispatchers.IO) {
         // launchIn on this plus Main.immediate makes collection a child of job, so cancelling job
         // also stops it.
         walletInfoUC.invoke(start, end).onEach { result ->
                if (result is Resource.Loading) {
                    _state_history.value = UiState(
                        isLoading = true,
                    )
                } else if (result is Resource.Success) {
                    // A Success with null data or null result throws here.
                    _getListhistory.value = result.data?.result!!
                    // Clears and refills in place, so holders of that list see the new rows.
                    if (dataListHistory.isNotEmpty())
                        dataListHistory.removeAll(elements = dataListHistory.toList())
                    dataListHistory.addAll(_getListhistory.value)
                    _state_history.value = UiState(
                        isLoading = false,
                        success = 1,
                    )
                } else if (result is Resource.Internet) {
                    _state_history.value = UiState(
                        isLoading = false,
                    )
                } else if (result is Resource.Error) {
                    // toString turns a null message into the text "null".
                    _state_history.value = UiState(
                        isLoading = false,
                        error = result.message.toString(),
                    )
                } else if (result is Resource.SocketException) {
                    _state_history.value = UiState(
                        isLoading = false,
                        error = result.message.toString(),
                    )
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

}
