/*
 * Runs the create-shipment request for one id as a cold Flow on Dispatchers.IO and returns the raw
 * ResponseBody unparsed inside Success after an initial Loading. The error mapping matches the
 * client-info use case: HTTP errors become Error via httpErrorMessage, and network problems become
 * SocketException.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.repository.CreateShipmentRepositoryImpl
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

class CreateShipmentRepositoryUC(private val createShipment: CreateShipmentRepositoryImpl) {
    /**
     * Collecting this flow twice sends the create-shipment request twice, since the call sits
     * inside the flow builder.
     */
    operator fun invoke(id:Int): Flow<Resource<ResponseBody>> = flow{
        try {
            emit(Resource.Loading())
           val response=createShipment.createShipment(id)
            coroutineScope {
                emit(Resource.Success(response))
            }
        }catch (e: Throwable) {
            when(e){
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }
                is IOException->{
                    // A lost connection also flips the shared isInternetOk flag to false, so other
                    // observers of that flag see it; an I/O error while still connected only emits
                    // the socket error.
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value=false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException->{
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> emit(Resource.Error(e.message.toString()))
            }
        }
    }.flowOn(Dispatchers.IO)
}
