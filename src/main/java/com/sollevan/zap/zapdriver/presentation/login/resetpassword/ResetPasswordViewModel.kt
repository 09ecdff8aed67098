/*
 * Drives a reset-password screen in three steps: load a captcha, request a verification code with
 * the user name and the captcha answer, then submit the reset body. Each step calls a different
 * overload of the login use case's invoke and maps every Resource its flow emits to a fresh
 * UiState in that step's own Compose state, so the screen can follow the three results separately.
 * The captcha is kept in LiveData and reused when the code is requested again. All three steps
 * share one job field, and each start cancels whatever the previous start stored there.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.SomeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetPasswordViewModel(
    private val loginUseCase: LoginUC
    ) : ViewModel() {

    /**
     * Shared by all three requests; each start replaces it, so only the most recent launching
     * coroutine is held here.
     */
    var job: Job? = null

    /**
     * Each state is always replaced with a new UiState, never copied. Any field a branch leaves
     * out falls back to UiState's default rather than keeping its earlier value.
     */
    private val _state_captcha= mutableStateOf(UiState())
    val state_captcha: State<UiState> = _state_captcha

    private val _state_reset_password= mutableStateOf(UiState())
    val state_reset_password: State<UiState> = _state_reset_password

    private val _state_verification_code= mutableStateOf(UiState())
    val state_verification_code: State<UiState> = _state_verification_code

    /**
     * Starts as an empty CaptchaModel(), so forgetPassword has a value to read before the first
     * captcha arrives; only a Success in getCaptcha replaces it.
     */
    private val _captchaModel: MutableLiveData<CaptchaModel> = MutableLiveData(
        CaptchaModel()
    )
    /**
     * Exposed as LiveData so observers can read captchas but cannot set them.
     */
    var captcha_response: LiveData<CaptchaModel> = _captchaModel


    /**
     * Requests a new captcha. On Success the state first shows success = 1, and then the model is
     * replaced with the received data.
     */
    fun getCaptcha() {
        job?.cancel()
        // The IO coroutine only builds the flow. launchIn collects it in a separate coroutine of
        // viewModelScope, so the state writes below run in that scope's context, not on the IO
        // dispatcher.
        job = viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.invoke().onEach {
                // Example: a flow that emits Loading and then Success sets isLoading to true, then
                // to false with success = 1. Internet sets internet = true with no error, while
                // SocketException carries an error with internet = false. Any other Resource type
                // falls to else and changes nothing.
                when (it) {
                    is Resource.Loading -> {
                        _state_captcha.value = UiState(
                            isLoading = true,
                            internet = false,
                        )
                    }
                    is Resource.Success -> {
                        _state_captcha.value = UiState(
                            isLoading = false,
                            success = 1,
                            internet = false,
                        )
                        // Updated after the state, so code reacting to success = 1 may still
                        // read the previous captcha.
                        _captchaModel.value = it.data
                    }
                    is Resource.Internet -> {
                        _state_captcha.value = UiState(
                            isLoading = false,
                            internet = true,
                        )
                    }
                    is Resource.Error -> {
                        // it.message.toString() turns a null message into the text "null", so
                        // error is never null in this branch.
                        _state_captcha.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                        )
                    }
                    is Resource.SocketException -> {
                        _state_captcha.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                            internet = false,
                        )
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)

        }
    }

    /**
     * Sends the user name with the captcha's text, its token and the typed answer. The result
     * lands only in state_verification_code, and no response data is kept.
     */
    fun getVerificationCode(Username:String, CaptchaTextValue: String, CaptchaTokenValue: String, CaptchaInputText: String) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.invoke(Username,CaptchaTextValue, CaptchaTokenValue, CaptchaInputText).onEach {
                when (it) {
                    is Resource.Loading -> {
                        _state_verification_code.value = UiState(
                            isLoading = true,
                            internet = false,
                        )
                    }
                    is Resource.Success -> {
                        _state_verification_code.value = UiState(
                            isLoading = false,
                            success = 1,
                            internet = false,
                        )

                    }
                    is Resource.Internet -> {
                        _state_verification_code.value = UiState(
                            isLoading = false,
                            internet = true,
                        )
                    }
                    is Resource.Error -> {
                        _state_verification_code.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                        )
                    }
                    is Resource.SocketException -> {
                        _state_verification_code.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                            internet = false,
                        )
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Submits the reset body with the shared header from SomeUtils. The outcome appears only in
     * state_reset_password, where Success sets success = 1 without keeping any returned data.
     */
    fun resetPassword(body: ResetPasswordRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.invoke(SomeUtils.header, body).onEach {
                when (it) {
                    is Resource.Loading -> {
                        _state_reset_password.value = UiState(
                            isLoading = true,
                            internet = false,
                        )
                    }
                    is Resource.Success -> {
                        _state_reset_password.value = UiState(
                            isLoading = false,
                            success = 1,
                            internet = false,
                        )
                    }
                    is Resource.Internet -> {
                        _state_reset_password.value = UiState(
                            isLoading = false,
                            internet = true,
                        )
                    }
                    is Resource.Error -> {
                        _state_reset_password.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                        )
                    }
                    is Resource.SocketException -> {
                        _state_reset_password.value = UiState(
                            isLoading = false,
                            error = it.message.toString(),
                            internet = false,
                        )
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Sends the reset SMS again for the user name, with the current captcha's text and the given
     * token and typed answer: the same request as getVerificationCode, reported in the same state.
     */
    fun forgetPassword(Username: String, CaptchaTokenValue: String?, CaptchaInputText: String) =
        getVerificationCode(Username, _captchaModel.value?.captchaTextValue.orEmpty(), CaptchaTokenValue.orEmpty(), CaptchaInputText)

}
