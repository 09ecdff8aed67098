/*
 * Wraps the repository call that submits a driver's delivery status in a cold Flow: it emits
 * Loading first, then either Success with the raw response body or one error Resource. The request
 * runs on Dispatchers.IO only when the flow is collected. Each thrown failure is emitted as a
 * value instead of being propagated, and I/O failures can also clear the shared isInternetOk flag.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.repository.DeliveryStatusByDriverRepositoryImpl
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

class DeliveryStatusByDriverUC(
    private val deliveryStatusByDriver: DeliveryStatusByDriverRepositoryImpl) {
   operator fun invoke(headers: Map<String, String>, body: SendDeliveryRM): Flow<Resource<ResponseBody>> = flow {
        try {
            // Emit Loading state first.
            emit(Resource.Loading())

            val result =deliveryStatusByDriver.submitDeliveryStatusByDriver(headers, body)
            coroutineScope {
                emit(Resource.Success(result))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    // HTTP 878 is passed on as the bare code string "878" instead of the formatted
                    // message, so collectors can match on that exact text.
                    if (e.code()==878){
                        emit(Resource.Error(878.toString()))
                    }else{
                        emit(Resource.Error(httpErrorMessage(e)))
                    }

                }
                is IOException -> {
                    if (!checkConnection(ZapApp.context)){
                        // The flag is only ever set to false here. An IOException while a
                        // connection is still detected leaves it unchanged.
                        isInternetOk.value=false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> {
                    // A null message becomes the text "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }

    }.flowOn(Dispatchers.IO)
}
