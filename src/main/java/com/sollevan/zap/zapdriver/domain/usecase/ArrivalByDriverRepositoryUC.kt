/*
 * Wraps the driver-arrival submission in a cold Flow that reports Loading, then either Success
 * with the raw response body or an error. Nothing is sent until the returned flow is collected.
 * Failures are mapped by exception type. HTTP and I/O failures also update shared UI state
 * (messageerror, showerror, isInternetOk) from the activity package.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.repository.ArrivalByDriverRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.messageerror
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.showerror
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

class ArrivalByDriverRepositoryUC (private val arrivalByDriver: ArrivalByDriverRepositoryImpl) {

    operator fun invoke(
        headers: Map<String, String>,
        body: SubmitArrivalRM

            ):
            Flow<Resource<ResponseBody>>
        = flow {
        try {
            // Loading is emitted before the request so collectors can show progress first.
            emit(Resource.Loading())

            val responseBody =
                arrivalByDriver.submitArrivalByDriver(headers, body)
                // The coroutineScope block only wraps the emission; its data is the body returned
                // above.
                coroutineScope {
                    emit(Resource.Success(data = responseBody))
                }


        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    // The raw error body is read as a string and published with showerror set to
                    // true before the Error resource is emitted.
                    messageerror.value = e.response()!!.errorBody()!!.string()
                    showerror.value = true
                    emit(Resource.Error(httpErrorMessage(e)))
                }

                is IOException -> {
                    // isInternetOk is only ever set to false here, never reset to true.
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> {
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                else -> {
                    // A null message becomes the text "null" through toString.
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
