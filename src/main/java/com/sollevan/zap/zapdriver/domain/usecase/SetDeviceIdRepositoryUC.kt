/*
 * Registers a device id through the repository and reports progress as a cold Flow of Resource
 * states: Loading, then Success with the response body, or one error state. Errors are mapped as
 * in the location sender: HTTP errors through httpErrorMessage, I/O errors and timeouts to
 * SocketException with a fixed message, and others to Error. The request runs on Dispatchers.IO.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.repository.SetDeviceIdRepositoryImpl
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

class SetDeviceIdRepositoryUC(
    private val setDeviceId: SetDeviceIdRepositoryImpl,
) {
    /**
     * Every new collector triggers a fresh setDeviceId call, since the flow builder is cold.
     */
    operator fun invoke(id: String): Flow<Resource<ResponseBody>?> = flow {
        try {
            emit(Resource.Loading())
            val responseData = setDeviceId.setDeviceId(id)
            coroutineScope {
                emit(Resource.Success(data = responseData))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(message = httpErrorMessage(e)))
                }

                is IOException -> {
                    // The global isInternetOk flag is cleared only when checkConnection finds no
                    // connection, and the SocketException state is emitted in either case.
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
