/*
 * Same Loading-then-result Flow as the list use case, but backed by
 * UnsettledRequestsRepositoryImpl.getUnsettledRequests. Its error mapping also writes the shared
 * isInternetOk state, so collecting it can change what observers of that value see.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem
import com.sollevan.zap.zapdriver.data.repository.UnsettledRequestsRepositoryImpl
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
import retrofit2.HttpException
import java.io.IOException

class UnsettledRequestsUC(private val unsettledRequests: UnsettledRequestsRepositoryImpl) {
    operator fun invoke(): Flow<Resource<List<UnsettledModelItem>>> = flow {
        try {
            emit(Resource.Loading())
            // Nothing is fetched until a collector starts the flow, and each new collector repeats
            // this request.
            val data = unsettledRequests.getUnsettledRequests()

            coroutineScope {
                emit(Resource.Success(data))
            }

        }catch (e:Throwable){
            // The catch takes every Throwable, so any error that is not HTTP, I/O or timeout still
            // reaches the caller as Resource.Error, never as a thrown exception.
            when(e){
                is HttpException -> emit(Resource.Error(httpErrorMessage(e)))
                is IOException -> {
                    // The device connectivity check runs only after an IOException; the same
                    // connection-error text is emitted whether or not a link is found.
                    if (!checkConnection(ZapApp.context))
                        isInternetOk.value = false
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> emit(Resource.SocketException("خطا در برقراری ارتباط"))

                else -> emit(Resource.Error(e.message.toString()))
            }

        }
    }.flowOn(Dispatchers.IO)
}
