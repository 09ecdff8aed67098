/*
 * Turns one repository request for the driver's total info into a cold Flow of Resource values:
 * Loading first, then Success with the response or a failure chosen by exception type.
 * flowOn(Dispatchers.IO) runs the whole block, request included, on the IO dispatcher for each
 * collection.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.data.repository.DriverInfoRepositoryImpl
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

class DriverInfoUC(private val driverInfoRepositoryImpl: DriverInfoRepositoryImpl) {

    operator fun invoke(): Flow<Resource<TotalInfoNewApiModel>> = flow {
        try {
            // Loading is sent before the request starts, so the next item is either Success or a
            // failure.
            emit(Resource.Loading())
            val response =
                driverInfoRepositoryImpl.getTotalInfo()
            coroutineScope{
                emit(Resource.Success(response))
            }

        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    // HttpException carries an unsuccessful HTTP response, and httpErrorMessage
                    // builds the Error text from it.
                    emit(Resource.Error(httpErrorMessage(e)))

                }
                is IOException -> {
                    // isInternetOk is set to false only when checkConnection also finds no
                    // connection, and nothing here sets it back to true.
                    if (!checkConnection(ZapApp.context)){
                        isInternetOk.value=false

                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))

                }
                else -> {
                    // e.message is nullable, so a Throwable without a message yields the text
                    // "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }

        }
    }.flowOn(Dispatchers.IO)


}
