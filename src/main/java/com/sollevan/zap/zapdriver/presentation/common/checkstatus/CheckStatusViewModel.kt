package com.sollevan.zap.zapdriver.presentation.common.checkstatus

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.domain.usecase.HealthCheckAzpUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Health check of the service (HealthCheck/Silo) for the check-status rows. The row reads
 * success == 1 as "no link to the service", so a failed check sets success to 1 and a passed one
 * leaves it at -1. The check runs when the view model is created and on every getHealthCheck().
 */
class CheckStatusViewModel(private val healthCheckAzpUC: HealthCheckAzpUC) : ViewModel() {
    var job: Job? = null
    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state

    init {
        getHealthCheck()
    }

    fun getHealthCheck() {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            healthCheckAzpUC.invoke().onEach {
                when (it) {
                    is Resource.Loading -> { _state.value = UiState(isLoading = true) }
                    is Resource.Success -> { _state.value = UiState() }
                    is Resource.Internet -> { _state.value = UiState(success = 1, internet = true) }
                    is Resource.Error -> { _state.value = UiState(success = 1, error = it.message.toString()) }
                    is Resource.SocketException -> { _state.value = UiState(success = 1, error = it.message.toString(), socketException = true) }
                    else -> { _state.value = UiState(success = 1) }
                }
            }.launchIn(this)
        }
    }
}
