/*
 * Fetches the report details for one id as a cold Flow that emits Loading, then either Success
 * with the ReportDetailsModel or one error Resource, and runs the request on Dispatchers.IO when
 * collected. Errors are mapped as in the delivery-status use case, except that every HTTP error
 * goes through httpErrorMessage with no special status code.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.data.repository.DispatchRequestResultRepositoryImpl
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

class DispatchRequestResultUC(
    private val dispatchRequestResult: DispatchRequestResultRepositoryImpl) {
   operator fun invoke(id: String): Flow<Resource<ReportDetailsModel>> = flow {
        try {
            // Emit Loading state first.
            emit(Resource.Loading())

            val result =dispatchRequestResult.getgetDispatchRequestResult(id)
            coroutineScope {
                emit(Resource.Success(result))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }
                is IOException -> {
                    if (!checkConnection(ZapApp.context)){
                        // The flag is cleared only when checkConnection reports no network. In
                        // both cases the collector receives the same SocketException message.
                        isInternetOk.value=false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    // A timeout gets the same connection-error message as an IOException, so
                    // collectors cannot tell the two apart from this value.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }
                else -> {
                    // A null message yields the text "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }

    }.flowOn(Dispatchers.IO)
}
