/*
 * Wraps the unsuccessful-delivery submission in a cold flow that reports progress as Resource
 * values: Loading first, then either Success carrying the raw response body or one error variant.
 * Each collection repeats the repository call, so collectors should collect once per submission.
 * Failures are mapped by exception type, and an I/O failure can also update the shared
 * isInternetOk state.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import com.sollevan.zap.zapdriver.data.repository.SubmitUnsuccessfulDeliveryRepositoryImpl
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

class SubmitUnsuccessfulDeliveryUC(private val submitUnsuccessfulDelivery: SubmitUnsuccessfulDeliveryRepositoryImpl) {

    /**
     * Headers and body go to the repository unchanged. Nothing runs until the returned flow is
     * collected, and flowOn moves the call and every emit onto the IO dispatcher.
     */
    operator fun invoke( headers: Map<String, String>,body: SendUnsuccessfulRM
    ) = flow<Resource<ResponseBody>> {
        try {
            //check loading status
            emit(Resource.Loading())
            // api calling
            val result = submitUnsuccessfulDelivery.submitUnsuccessfulDelivery(headers = headers,body = body)
            // emit net works call
            coroutineScope {
                emit(Resource.Success(result))
            }
        } catch (e: Throwable) {
            when (e) {
                //HttpCodeExceptions errors
                is retrofit2.HttpException -> {
                    emit(
                        Resource.Error(httpErrorMessage(e))
                    )
                }
                //no network exception , checkConnection checks the network connectivity
                is IOException -> {
                    // The connectivity check can only clear isInternetOk. A passing check leaves
                    // the flag as it was, so once false it stays false until other code resets it.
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
