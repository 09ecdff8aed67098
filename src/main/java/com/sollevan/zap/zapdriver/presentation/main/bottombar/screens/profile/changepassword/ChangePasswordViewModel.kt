/*
 * Starts a password change through the use case and publishes its progress as Compose state. Each
 * call cancels the previous request and collects the use case's flow, turning every Resource
 * emission into a fresh UiState.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import com.sollevan.zap.zapdriver.domain.usecase.ChangePassUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.ResponsStatus
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.HashMap

class ChangePasswordViewModel(private val changePassUc: ChangePassUC) : ViewModel() {
    val _changePasswordStatus = MutableLiveData(ResponsStatus())
    private val _state = mutableStateOf(UiState())
    /**
     * Read-only view of _state; each assignment to _state.value replaces the whole UiState, so
     * Compose readers see the change.
     */
    val changePasswordStatus: State<UiState> get() = _state


    /**
     * Holds the running request so the next call can cancel it.
     */
    var job: Job? = null

    fun changePassword(
        header: HashMap<String, String>,
        changePasswordRequest: ChangePasswordRequest
    ) {
        // Cancelling first means only the latest request updates the state, so a slower earlier
        // reply cannot overwrite a newer one.
        job?.cancel()

        // The IO coroutine only starts collection. launchIn with this plus Main.immediate makes
        // the collector its child on the main dispatcher, so state writes run on the main thread
        // and cancelling job stops them.
        job = viewModelScope.launch(Dispatchers.IO) {
            changePassUc(header, changePasswordRequest).onEach {
                // Each branch builds a new UiState, so any field it does not set takes the UiState
                // default rather than carrying over from the previous state.
                when (it) {
                    is Resource.Loading -> {
                        _state.value = UiState(isLoading = true, internet = false, socketException = false)
                    }

                    is Resource.Success -> {
                        _state.value = UiState(false, 1, internet = false, socketException = false)
                    }

                    is Resource.Error -> {
                        // A null message becomes the string "null" through toString().
                        _state.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                            socketException = false
                        )
                    }

                    is Resource.Internet -> {
                        _state.value = UiState(isLoading = false, internet = true, socketException = false)
                    }

                    is Resource.SocketException -> {
                        _state.value =
                            UiState(
                                isLoading = false,
                                error = it.message.toString(),
                                internet = false,
                                socketException = true
                            )
                    }

                    else -> {}
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

}
