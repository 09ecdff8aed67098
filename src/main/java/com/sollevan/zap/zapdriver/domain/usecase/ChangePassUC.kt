/*
 * Runs the password-change repository call as a cold Flow of Resource states on Dispatchers.IO. It
 * emits Loading first, then Success with the raw ResponseBody, or one error state picked by
 * exception type. Unlike the fleet-status use case, every HTTP failure goes through
 * httpErrorMessage, and no status code is singled out.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import com.sollevan.zap.zapdriver.data.repository.PasswordRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException

class ChangePassUC(private val passwordRepositoryImpl: PasswordRepositoryImpl) {

    operator fun invoke(
        header: HashMap<String, String>,
        changePasswordRequest: ChangePasswordRequest
    ): Flow<Resource<ResponseBody>> = flow<Resource<ResponseBody>> {
        try {
            emit(Resource.Loading())
            // If this call throws, Success is skipped, so a collector sees Loading followed by
            // exactly one error state.
            val changePass = passwordRepositoryImpl.changePassword(header, changePasswordRequest)
            coroutineScope {
                emit(Resource.Success(changePass))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }
                is IOException -> {
                    // The shared isInternetOk flag is only cleared when checkConnection reports no
                    // connection; the SocketException below is emitted in both cases.
                    if (!checkConnection(context = ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(
                        Resource.SocketException("خطا در برقراری ارتباط")
                    )
                }
                is TimeoutCancellationException -> {
                    emit(
                        Resource.SocketException("خطا در برقراری ارتباط")
                    )
                }
                else -> {
                    // A throwable with a null message produces Error("null") through toString.
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
