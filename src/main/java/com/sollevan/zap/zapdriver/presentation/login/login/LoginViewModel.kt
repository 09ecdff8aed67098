/*
 * Runs three sign-in requests and a startup version check through one use case, turning each
 * Resource emission into a fresh UiState on a Compose state holder that the screens observe. Each
 * call cancels its previous job and launches a new coroutine on Dispatchers.IO, then collects the
 * use case flow so that state writes happen in the collecting context rather than on IO. Password
 * login, OTP login and OTP request share a single job, so starting any of them cancels whichever
 * is still running. On a successful login, the access and refresh tokens are written through
 * StoreData before success is published.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.local.StoreData
import com.sollevan.zap.zapdriver.data.model.LoginResponse
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Drives the login screens. One use case serves the version check, password login, OTP login and
 * OTP request, and StoreData persists the returned tokens. Each flow reports through its own
 * UiState: success carries the login outcome (1 = success, 0 = not).
 */
class LoginViewModel(private val loginUseCase: LoginUC, private val tokenManager: StoreData) : ViewModel() {

    /**
     * Shared by loginUser, otpLoginUser and requestOTP. For example, calling otpLoginUser while
     * requestOTP is pending cancels the request and its flow collection, so stateRequestOTP keeps
     * its last value, possibly isLoading = true.
     */
    var job: Job? = null
    /**
     * Only this class can reassign it, and checkUpdate cancels the old job before replacing it.
     */
    var jobAppVersion: Job? = null
        private set
    private var _loginModel = MutableLiveData(LoginResponse())

    /**
     * Each screen flow owns one state holder. Every emission replaces the whole UiState instead of
     * copying it, so any field not passed, such as error or success, falls back to its UiState
     * default.
     */
    private val _state = mutableStateOf(UiState())
    val state : State<UiState> = _state

    private val _state_otp = mutableStateOf(UiState())
    val stateOTP : State<UiState> = _state_otp

    private val _state_request_otp = mutableStateOf(UiState())
    val stateRequestOTP : State<UiState> = _state_request_otp

    private val _state_refresh = mutableStateOf(UiState())
    val state_refresh: State<UiState> = _state_refresh
    private val _state_version= mutableStateOf(UiState())


    /**
     * Holds the most recent successful response from either login path, assigned only after both
     * tokens have been handled.
     */
    private val _loginResponse = mutableStateOf(LoginResponse())

    /**
     * The version check starts as soon as the ViewModel is created, before any login call.
     */
    init {
        checkUpdate()
    }

    fun checkUpdate() {
        jobAppVersion?.cancel()
        // onEach runs where the flow is collected, which here is viewModelScope on its main
        // dispatcher, so state writes leave the IO thread.
        jobAppVersion = viewModelScope.launch(Dispatchers.IO) {
            // The use case is called here with a single Int argument, and its Success data is read
            // only for isForceUpdate.
            loginUseCase.invoke(236).onEach { result ->
                when(result){
                    is Resource.Loading -> {
                        _state_version.value = UiState(isLoading = true)
                    }
                    is Resource.Success -> {
                        // A null isForceUpdate, or null data, leaves the version state as it was.
                        // It keeps isLoading = true from the Loading emission.
                        when(result.data?.isForceUpdate){
                            false -> {
                                _state_version.value = UiState(isLoading = false)
                            }
                            true -> {
                                _state_version.value = UiState(isLoading = false)
                                // Only a true flag raises isForceUpdate. A later false response
                                // does not reset it, because the false branch touches only the
                                // version state.
                                isForceUpdate.value= true
                            }
                            else -> {
                            }
                        }
                    }
                    is Resource.Error -> {
                        // Error and Internet both clear loading, and only Error records a message.
                        // A SocketException emission falls to the empty else and leaves isLoading
                        // as the Loading step set it.
                        _state_version.value = UiState(isLoading = false, error = result.message.toString())
                    }
                    is Resource.Internet -> {
                        _state_version.value = UiState(isLoading = false)
                    }
                    else -> {
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun loginUser(
        username: String,
        password: String,
        grant_type: String,
        client_id: String,
        scope: String
    ) {
        // Cancelling first means that only the latest of the three shared flows can update its
        // state.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // Collection runs in this + Dispatchers.Main.immediate, so it is a child of job and is
            // cancelled along with it, while the onEach state writes run on the main thread.
            loginUseCase.invoke(
                username,
                password,
                grant_type,
                client_id,
                scope
            ).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // A repeated Loading emission simply resets the state to loading, so
                        // nothing accumulates.
                        _state.value = UiState(isLoading = true)
                    }

                    is Resource.Success -> {
                        // A response with a null or empty refresh token counts as a failed login.
                        // It sets success = 0 and stores nothing, so no access token is saved
                        // without a refresh token.
                        if (result.data?.refreshToken.isNullOrEmpty()) {
                            _state.value = UiState(isLoading = false, success = 0)
                            return@onEach
                        }

                        // The null or empty check above has passed, so data is non-null here. If
                        // accessToken is null, only the refresh token is stored and success is
                        // still reported.
                        result.data!!.accessToken?.let {
                            tokenManager.storeAccessToken(
                                ZapApp.context,
                                it
                            )
                        }

                        result.data!!.refreshToken?.let {
                            tokenManager.storeRefreshToken(
                                ZapApp.context,
                                it
                            )
                        }
                        _loginResponse.value = result.data!!

                        _state.value = UiState(isLoading = false, success = 1)
                    }

                    is Resource.Error -> {
                        // The server's message is discarded, and a fixed user-facing text is shown
                        // for any Error.
                        _state.value =
                            UiState(isLoading = false, error = "نام کاربری یا رمز عبور اشتباه است")
                    }
                    is Resource.Internet -> {
                        // Internet clears loading with no error and with success left at its
                        // default, so the screen shows neither outcome.
                        _state.value = UiState(isLoading = false)
                    }
                    is Resource.SocketException -> {
                        // Unlike Error, this branch keeps the server's message.
                        _state.value =
                            UiState(isLoading = false, error = result.message.toString())
                    }
                    else -> {
                    }
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

    /**
     * Mirrors loginUser but writes to stateOTP, and it sends an OTP code and a rememberMe flag
     * instead of a password.
     */
    fun otpLoginUser(
        username: String,
        otp_code: String,
        grant_type: String,
        client_id: String,
        scope: String,
        rememberMe: Boolean,
    ) {
        // Cancels the same shared job as loginUser and requestOTP.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.invoke(
                username,
                otp_code,
                grant_type,
                client_id,
                scope,
                rememberMe
            ).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _state_otp.value = UiState(isLoading = true)
                    }

                    is Resource.Success -> {
                        // Same rule as password login: no refresh token means success = 0 and
                        // nothing stored.
                        if (result.data?.refreshToken.isNullOrEmpty()) {
                            _state_otp.value = UiState(isLoading = false, success = 0)
                            return@onEach
                        }

                        result.data!!.accessToken?.let {
                            tokenManager.storeAccessToken(
                                ZapApp.context,
                                it
                            )
                        }

                        result.data!!.refreshToken?.let {
                            tokenManager.storeRefreshToken(
                                ZapApp.context,
                                it
                            )
                        }
                        _loginResponse.value = result.data!!

                        _state_otp.value = UiState(isLoading = false, success = 1)
                    }

                    is Resource.Error -> {
                        // As in password login, any Error becomes a fixed message rather than the
                        // server's.
                        _state_otp.value =
                            UiState(isLoading = false, error = "کد ارسال شده نامعتبر می باشد")
                    }
                    is Resource.Internet -> {
                        _state_otp.value = UiState(isLoading = false)
                    }
                    is Resource.SocketException -> {
                        _state_otp.value =
                            UiState(isLoading = false, error = result.message.toString())
                    }
                    else -> {
                    }
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }

    /**
     * Asks for an OTP to be sent for username, passing activity unchanged to the use case.
     */
    fun requestOTP(
        username: String,
        activity: String
    ) {
        // Uses the shared job, so a new OTP request cancels a running login, and a new login
        // cancels a pending request.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.invoke(
                username,
                activity
            ).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading and the outcome both go to stateRequestOTP.
                        _state_request_otp.value = UiState(isLoading = true)
                    }
                    is Resource.Success -> {
                        // The response body is not inspected. Any Success marks the OTP request as
                        // sent with success = 1.
                        _state_request_otp.value = UiState(isLoading = false, success = 1)
                    }
                    is Resource.Error -> {
                        // Unlike the two login flows, Error here keeps the server's message.
                        _state_request_otp.value = UiState(isLoading = false, error = result.message.toString())
                    }
                    is Resource.Internet -> {
                        _state_request_otp.value = UiState(isLoading = false)
                    }
                    is Resource.SocketException -> {
                        _state_request_otp.value = UiState(isLoading = false, error = result.message.toString())
                    }
                    else -> {

                    }
                }
            }.launchIn(this + Dispatchers.Main.immediate)
        }
    }
}
