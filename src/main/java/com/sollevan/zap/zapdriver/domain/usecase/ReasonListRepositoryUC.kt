/*
 * Wraps the reason-list fetch for one id in a cold Flow that emits Loading first, then either
 * Success with the repository result or a single failure Resource chosen by exception type.
 * Because of flowOn, the flow body runs on Dispatchers.IO, while collectors receive the values in
 * their own context.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.data.repository.ReasonListRepositoryImpl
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

class ReasonListRepositoryUC constructor(private val reasonList: ReasonListRepositoryImpl) {
    operator fun invoke(id:String): Flow<Resource<List<ReasonListModelItem>>> = flow {
        try {
            emit(Resource.Loading())
            // Suspends until the repository returns; if it throws, Success is skipped and control
            // goes to the catch below.
            val response = reasonList.getReasonList(id)
            coroutineScope {
                emit(Resource.Success(response))
            }
        }catch (e: Throwable){
            // Any exception not matched below becomes Error with e.message.toString(), which is
            // the text "null" when the exception has no message.
            when(e){
                is HttpException -> emit(Resource.Error(httpErrorMessage(e)))
                is IOException -> {
                    // The shared isInternetOk flag is set to false only when the connection check
                    // fails, but the socket error is emitted either way.
                    if (!checkConnection(ZapApp.context)){
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> emit(Resource.SocketException("خطا در برقراری ارتباط"))
                else -> emit(Resource.Error(e.message.toString()))
            }
        }
    }.flowOn(Dispatchers.IO)
}
