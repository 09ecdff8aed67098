/*
 * Turns one call for the unsettled-request list into a cold Flow of Resource states: Loading
 * first, then Success with the list or an error state. flowOn moves the repository call and the
 * emits onto the IO dispatcher. Each collection runs the call again.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem
import com.sollevan.zap.zapdriver.data.repository.UnsettledRequestsListRepositoryImpl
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

class UnsettledRequestsListRepositoryUC(private val unsettledRequestsList: UnsettledRequestsListRepositoryImpl) {
     operator fun invoke(): Flow<Resource<List<UnsettledModelItem>>> = flow {
        try {
            emit(Resource.Loading())
            // Any exception thrown here skips the Success emit and goes to the catch.
            val data = unsettledRequestsList.getUnsettledRequestsList()

            coroutineScope {
                emit(Resource.Success(data))
            }

        }catch (e:Throwable){
            // HTTP failures use httpErrorMessage, I/O and timeout failures become SocketException,
            // and anything else uses e.message, which turns into the text "null" when the message
            // is absent.
            when(e){
                is HttpException -> emit(Resource.Error(httpErrorMessage(e)))
                is IOException -> {
                    // When checkConnection finds no link, the shared isInternetOk value is set to
                    // false; this code never sets it back to true.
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
