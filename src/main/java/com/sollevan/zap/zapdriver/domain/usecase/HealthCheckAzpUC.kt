/*
 * Wraps the health-check repository call in a cold Flow that emits Loading, then either Success
 * with the raw ResponseBody or one failure Resource chosen by exception type. The request and
 * every emission run on Dispatchers.IO because of flowOn, and each new collector triggers a fresh
 * request.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.repository.HealthCheckRepositoryImp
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

class HealthCheckAzpUC(private val healthCheck: HealthCheckRepositoryImp) {

    operator fun invoke(): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading())
            // The body stays an unparsed ResponseBody, and the collector receives it inside
            // Success.
            val request=healthCheck.getHealthCheck()
            coroutineScope {
                emit(Resource.Success(request))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }
                is IOException -> {
                    // An I/O failure and a coroutine timeout both become SocketException with the
                    // same fixed message. Only the I/O branch also checks connectivity and may
                    // clear the shared isInternetOk flag.
                    if (!checkConnection(ZapApp.context)){
                        isInternetOk.value=false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> {
                    // Any other Throwable becomes Error; a null message turns into the string
                    // "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }

        }
    }.flowOn(Dispatchers.IO)

}
