/*
 * Wraps one repository call that changes the current fleet status in a cold Flow of Resource
 * states. Loading is emitted first, then either Success carrying the raw ResponseBody or a single
 * error state chosen by the type of the thrown exception. Through flowOn, the flow body and the
 * network call run on Dispatchers.IO. Nothing runs until a collector subscribes, and each
 * collection repeats the request.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl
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

class ChangeCurrentFleetStatusUC (
    private val changeCurrentFleetStatus: ChangeCurrentFleetStatusRepositoryImpl
) {
    operator fun invoke(headers: Map<String, String>, body : ChangeStatusFleetRequestModel): Flow<Resource<ResponseBody>> =
        flow<Resource<ResponseBody>> {
            try {
                emit(Resource.Loading())
                // This local shadows the constructor property of the same name. A throw here skips
                // Success and goes to the catch block after Loading was already sent.
                val changeCurrentFleetStatus = changeCurrentFleetStatus.changeCurrentFleetStatus(headers,body)
                coroutineScope {
                    emit(Resource.Success(changeCurrentFleetStatus))
                }
            } catch (e: Throwable) {
                // Branches are tested in order. For example, a 609 response emits Error("609"),
                // while a 500 response gets its text from httpErrorMessage.
                when (e) {
                    is HttpException -> {
                        // Server-specific status codes are passed on as the error message
                        if (e.code() == 873) {
                            emit(Resource.Error(873.toString()))
                        } else if (e.code() == 403) {
                            emit(Resource.Error(403.toString()))

                        }else if (e.code() == 609) {
                            emit(Resource.Error(609.toString()))

                        } else {
                            emit(Resource.Error(httpErrorMessage(e)))
                        }
                    }
                    is IOException -> {
                        // The shared isInternetOk flag is only set to false when checkConnection
                        // finds no connection; it is never reset to true here, and the
                        // SocketException is emitted either way.
                        if (!checkConnection(context = ZapApp.context)) {
                            isInternetOk.value = false
                        }
                        emit(
                            Resource.SocketException("خطا در برقراری ارتباط")
                        )
                    }
                    is TimeoutCancellationException -> {
                        // Timeouts emit the same SocketException message as I/O failures, so
                        // collectors cannot tell them apart.
                        emit(
                            Resource.SocketException("خطا در برقراری ارتباط")
                        )
                    }
                    else -> {
                        // A throwable without a message yields Error("null"), because toString is
                        // called on the nullable message.
                        emit(Resource.Error(e.message.toString()))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
}
