/*
 * Fetches a client's details by id through the use case, dials the client's mobile number when one
 * comes back, and exposes the outcome as Compose state. Each Resource the flow emits replaces the
 * whole UiState with a fresh one, so only the flags of the latest emission are set. The work is
 * launched on IO, but the flow is collected on the main dispatcher.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.domain.usecase.ClientInfoUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.common.callNumber
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ClientInfoViewModel(private val clientInfoUC: ClientInfoUC) : ViewModel() {
    var job : Job? = null
    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state

    fun getClientInfo(id : String){
        // Cancelling the previous fetch keeps an older flow from overwriting state set by a newer
        // call.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // id must be a decimal integer string, such as "42", for BigInteger to parse it.
            clientInfoUC.invoke(BigInteger(id)).onEach {
                // Any other Resource kind falls to the empty else branch and leaves state as it
                // was.
                when(it){
                    is Resource.Loading->{ _state.value = UiState(isLoading = true) }
                    is Resource.Success->{
                        // State becomes success = 1 whether or not a number was present to dial.
                        if (it.data?.clientMobile != null){
                            callNumber(it.data?.clientMobile.toString())
                        }
                        _state.value= UiState(success = 1)
                    }
                    is Resource.Internet ->{ _state.value = UiState(internet = true) }
                    is Resource.Error->{ _state.value = UiState( error = it.message.toString()) }
                    is Resource.SocketException->{ _state.value = UiState( error = it.message.toString() , socketException = true) }

                    else -> {}
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }
}
