/*
 * Wraps each login-related repository call (app version check, password login, OTP request and
 * login, token refresh, captcha, verification code, password reset) in a cold Flow of Resource
 * states. Every invoke overload emits Loading, runs its single repository call, then emits Success
 * with the result or turns the thrown exception into Error or SocketException.
 * flowOn(Dispatchers.IO) moves the request and the emits onto the IO dispatcher, while the
 * collector keeps its own context. Nothing runs until the returned flow is collected, and each new
 * collection sends the request again.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.LoginResponse
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.data.model.UpdateModel
import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap

/**
 * The repository is the only dependency. Callers pick an overload purely by the argument list, so
 * every public entry point is invoke with a distinct parameter signature.
 */
class LoginUC(
    private val loginRepositoryImpl: LoginRepositoryImpl,
) {
    /**
     * Fetches version history for the given app version number and emits it as
     * Resource<UpdateModel>.
     */
    operator fun invoke(
        version: Int,
    ): Flow<Resource<UpdateModel>> = flow {
        try {
            // Loading is emitted before the request, so a failed call yields Loading and then an
            // Error or SocketException.
            emit(Resource.Loading())
            val update = loginRepositoryImpl.getMobileAppVersionHistory(
                version
            )
            // The Success emit sits inside coroutineScope, which returns only after the emit has
            // finished. An exception raised during it still falls through to the catch below, like
            // one from the request.
            coroutineScope {
                emit(Resource.Success(data = update))
            }
        } catch (e: Throwable) {
            // HttpException covers Retrofit responses with an error status, and its text comes
            // from httpErrorMessage. IOException covers transport failures. Any other Throwable
            // becomes Error with e.message.toString(), so an exception with no message produces
            // the literal text "null".
            when (e) {
                is HttpException -> {
                    // The error text for HTTP failures comes from httpErrorMessage(e).
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    // Connectivity is checked with the application-wide ZapApp.context, because
                    // the flow holds no Activity or other context of its own.
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    // Only the offline case writes the shared isInternetOk flag. This code never
                    // sets it back to true, so a later success leaves it false until something
                    // else changes it.
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    // The same fixed connection-error SocketException is emitted whether or not
                    // the device was found offline. Only the flag above differs between the two
                    // cases.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    // TimeoutCancellationException is not an IOException, so the order of this
                    // branch and the IOException branch does not change which one runs.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

    //////////////////////////////////////////////////////////Simple Mode
    operator fun invoke(
        username: String,
        password: String,
        grant_type: String,
        client_id: String,
        scope: String,
    ): Flow<Resource<LoginResponse>> = flow {
        // Password login. username, password, grant_type, client_id and scope are passed through
        // unchanged, and the result is a LoginResponse.
        try {
            // Loading is emitted before the request, so a failing login shows Loading and then
            // the error.
            emit(Resource.Loading())
            val login = loginRepositoryImpl.login(
                username,
                password,
                grant_type,
                client_id,
                scope
            )
            coroutineScope {
                emit(Resource.Success(data = login))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is TimeoutCancellationException -> {
                    // Here the timeout branch comes before IOException, unlike in the other
                    // overloads. Because the two types do not overlap, the outcome is the same.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        // Marks the connection as lost for whatever observes isInternetOk, before
                        // the SocketException reaches this collector.
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }

        }

    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to send an OTP for username in the given activity. The raw ResponseBody is
     * emitted without parsing, so callers must read and close it.
     */
    operator fun invoke(
        username: String,
        activity: String,
    ): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading())
            // A single request is made with no retry. A failure goes straight to the catch, and no
            // Success follows the Loading already emitted.
            val users1 = loginRepositoryImpl.requestOTP(username, activity)
            coroutineScope {
                emit(Resource.Success(data = users1))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

    //////////////////////////////////////////////////////////OTP Login Mode
    operator fun invoke(
        username: String,
        otp_code: String,
        grant_type: String,
        client_id: String,
        scope: String,
        any: Boolean,
    ): Flow<Resource<LoginResponse>> = flow {
        // OTP login takes five Strings, exactly like password login. The trailing Boolean gives it
        // a parameter list of its own so that Kotlin can resolve the two overloads, and only the
        // five Strings are sent to OTPlogin.
        try {
            emit(Resource.Loading())
            val OTPlogin = loginRepositoryImpl.OTPlogin(
                username,
                otp_code,
                grant_type,
                client_id,
                scope
            )
            coroutineScope {
                emit(Resource.Success(data = OTPlogin))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }

        }

    }.flowOn(Dispatchers.IO)

    operator fun invoke(
        grant_type: String,
        client_id: String,
        scope: String,
    ): Flow<Resource<LoginResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The refresh call receives only grant_type, client_id and scope, so this overload
            // takes no token argument from the caller.
            val refreshToken = loginRepositoryImpl.refreshToken(
                grant_type,
                client_id,
                scope
            )
            coroutineScope {
                emit(Resource.Success(data = refreshToken))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

    /**
     * The parameterless overload loads a captcha. Its CaptchaModel supplies the values that the
     * four-String verification-code overload sends back.
     */
    operator fun invoke(): Flow<Resource<CaptchaModel>> = flow {
        try {
            emit(Resource.Loading())
            val getCaptcha = loginRepositoryImpl.getCaptcha()
            coroutineScope {
                emit(Resource.Success(data = getCaptcha))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

    operator fun invoke(
        Username: String,
        CaptchaTextValue: String,
        CaptchaTokenValue: String,
        CaptchaInputText: String,
    ): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading())
            // The captcha text, captcha token and the user's typed answer are forwarded as given,
            // together with Username. Any check of the answer is left to the server, and a
            // rejection arrives as an HttpException.
            val verificationCode = loginRepositoryImpl.getVerificationCode(
                Username,
                CaptchaTextValue,
                CaptchaTokenValue,
                CaptchaInputText
            )
            coroutineScope {
                emit(Resource.Success(data = verificationCode))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

    operator fun invoke(
        header: HashMap<String, String>,
        resetPassword: ResetPasswordRM,
    ): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            // The header map and the ResetPasswordRM body are passed through unmodified. The
            // String result is emitted as Success even though the variable reusing the name login
            // holds a reset result.
            val login = loginRepositoryImpl.resetPassword(header, resetPassword)
            coroutineScope {
                emit(Resource.Success(data = login))
            }
        } catch (e: Throwable) {
            // Errors are mapped exactly as in the other overloads. For example, a 4xx reply
            // becomes Error(httpErrorMessage(e)), and a dropped socket becomes SocketException,
            // clearing isInternetOk only when checkConnection reports no connection.
            when (e) {
                is HttpException -> {
                    val message = httpErrorMessage(e)
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    val context = ZapApp.context
                    val connected = checkConnection(context)
                    if (!connected) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }

    }.flowOn(Dispatchers.IO)

}
