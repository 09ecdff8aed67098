/*
 * Applies the same Loading, Success or mapped-error flow to the driver swap request: each
 * collection sends one swap call through the repository and emits the outcome.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.repository.SwapByDriverRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.io.IOException

class SwapByDriverUC(private val swapByDriver: SwapByDriverRepositoryImpl) {

    /**
     * Because flowOn covers the whole builder, the repository call runs on the IO dispatcher while
     * collection stays on the caller's context.
     */
    operator fun invoke( headers: Map<String, String>,body: SendDeliveryRM
    ) = flow<Resource<ResponseBody>> {
        try {
            //check loading status
            emit(Resource.Loading())
            // api calling
            val result = swapByDriver.sendSwapByDriver(headers = headers,body = body)
            // emit net works call
            coroutineScope {
                emit(Resource.Success(result))
            }
        } catch (e: Throwable) {
            // Branch order matters: HttpException is checked first, so only non-HTTP I/O failures
            // reach the connectivity check. A timeout gets the same fixed message as an I/O
            // failure but leaves isInternetOk untouched.
            when (e) {
                //HttpCodeExceptions errors
                is retrofit2.HttpException -> {
                    emit(
                        Resource.Error(httpErrorMessage(e))
                    )
                }
                //no network exception , checkConnection checks the network connectivity
                is IOException -> {
                    checkConnection(context = ZapApp.context)
                        .apply {
                            if (!this)
                                isInternetOk.value = false
                        }

                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> {
                    //other errors
                    emit(
                        Resource.Error(e.message.toString())
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
