/*
 * Wraps a pickup-result submission in a cold Flow of Resource states: Loading first, then either
 * Success carrying the repository's SendPickupModel or one error state chosen by the exception's
 * type. The headers and body go unchanged to PickupResultRepositoryImpl.submitPickupResult.
 * Because of flowOn, the request and every emission run on Dispatchers.IO. Each new collection
 * sends the request again.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.data.repository.PickupResultRepositoryImpl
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
import retrofit2.HttpException

class PickupResultRepositoryUC(private val pickupResult: PickupResultRepositoryImpl) {

    operator fun invoke(
        headers: Map<String, String>,
        body: SubmitPickupRM
    ): Flow<Resource<SendPickupModel>> = flow {
        try {
            emit(Resource.Loading())
            // If this call throws, Loading has already gone out, so a collector sees Loading
            // followed by exactly one error state.
            val model = pickupResult.submitPickupResult(headers,body)
            coroutineScope {
                emit(Resource.Success(model))
            }

        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }


                is IOException -> {
                    // The shared isInternetOk flag is set to false only when checkConnection
                    // reports failure; either way the fixed connection message is emitted.
                    if (!checkConnection(ZapApp.context))
                        isInternetOk.value = false
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> {
                    // Timeouts get the same fixed message as I/O errors but leave isInternetOk
                    // untouched.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                else -> {
                    // When the exception has no message, null.toString() makes the emitted text
                    // "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
