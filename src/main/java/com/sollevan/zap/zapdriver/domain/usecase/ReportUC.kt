/*
 * Fetches a report for the start..end range as a Flow that emits Loading, then Success or one
 * failure Resource mapped from the exception, with the body moved to Dispatchers.IO by flowOn.
 * HTTP status 609 is handled apart from other HTTP errors: it is logged and emitted as Error whose
 * message is the bare text "609", while every other HTTP error gets its text from
 * httpErrorMessage.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import android.util.Log
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.data.repository.ReportRepositoryImpl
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

class ReportUC constructor(private val reportRepositoryImpl: ReportRepositoryImpl) {
    operator fun invoke(start: Long, end: Long): Flow<Resource<ReportModel>> = flow {

        try {
            emit(Resource.Loading())
            // start and end go to the repository unchanged, and nothing here checks their order.
            val response = reportRepositoryImpl.getReport(start, end)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            // A TimeoutCancellationException gets the same SocketException message as an
            // IOException, but it never touches isInternetOk.
            when (e) {
                is HttpException -> {
                    // For example, a 609 response emits Error("609"), while a 404 response takes
                    // the else branch.
                    if (e.code() == 609) {
                        Log.e("609", "609609609609609")
                        emit(Resource.Error("609"))
                    } else {
                        emit(Resource.Error(httpErrorMessage(e)))
                    }
                }
                is IOException -> {
                    // The flag is cleared only when the connectivity check fails, and the socket
                    // error below is emitted in both cases.
                    if (!checkConnection(ZapApp.context)) {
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
