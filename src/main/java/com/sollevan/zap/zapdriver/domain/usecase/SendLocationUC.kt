/*
 * Sends a batch of location records through the repository and reports progress as a cold Flow of
 * Resource states. It emits Loading first, then either Success carrying the raw response body or
 * one error state. Failures are mapped by type: HTTP errors get text from httpErrorMessage, I/O
 * errors and timeouts become SocketException with a fixed message, and anything else becomes
 * Error. flowOn moves the whole block, including the request, onto Dispatchers.IO.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.repository.SendLocationRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException

class SendLocationUC(
    private val sendLocation: SendLocationRepositoryImpl,
) {
    /**
     * Each collection of the returned flow sends the request again, because the flow builder is
     * cold.
     */
    operator fun invoke(
        headers: Map<String, String>,
        body: List<SendLocationNewMethodRM>,
    ): Flow<Resource<ResponseBody>?> = flow {
        try {
            emit(Resource.Loading())
            val responseData = sendLocation.sendLocation(headers, body)
            coroutineScope {
                emit(Resource.Success(data = responseData))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(message = httpErrorMessage(e)))
                }

                is IOException -> {
                    // The shared isInternetOk flag is set false only when checkConnection reports
                    // no connection, so an I/O failure while a connection exists leaves the flag
                    // unchanged.
                    if (!checkConnection(ZapApp.context))
                        isInternetOk.value = false
                    emit(Resource.SocketException(message = "خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> {
                    emit(Resource.SocketException(message = "خطا در برقراری ارتباط"))
                }

                else -> emit(Resource.Error(message = e.message.toString()))
            }
        }
    }.flowOn(
        Dispatchers.IO)
}
