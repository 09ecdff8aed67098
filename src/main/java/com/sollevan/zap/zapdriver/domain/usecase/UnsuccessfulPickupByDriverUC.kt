/*
 * Sends an unsuccessful-pickup report through the repository and returns the outcome as a cold
 * flow of Resource values: Loading first, then either Success wrapping the raw response body or
 * one error resource. Exceptions from the call are sorted by type into Error or SocketException. A
 * failed connection check also clears the shared isInternetOk flag. Each collection repeats the
 * request, and the upstream work runs on Dispatchers.IO.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.data.repository.UnsuccessfulPickupByDriverRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException

class UnsuccessfulPickupByDriverUC(
    private val unsuccessfulPickupByDriver: UnsuccessfulPickupByDriverRepositoryImpl
) {
    operator fun invoke(
        headers: Map<String, String>,
        body: SendUnsuccessfulPickupRM
    ): Flow<Resource<ResponseBody>> = flow {
        // Emitted before the request, so collectors can show progress before any result arrives.
        emit(Resource.Loading())
        val response = try {
            unsuccessfulPickupByDriver.sendUnsuccessfulPickupByDriver(headers, body)
        } catch (e: Throwable) {
            // Failures are emitted as resources, not rethrown (cancellation aside), so the flow
            // completes normally after reporting them.
            when (e) {
                is retrofit2.HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }
                is IOException -> {
                    // The flag is only cleared when checkConnection also reports no connection;
                    // otherwise it is left untouched.
                    if (!checkConnection(ZapApp.context)) isInternetOk.value = false
                    emit(
                        Resource.SocketException(
                            "خطا در برقراری ارتباط"
                        )
                    )
                }
                is TimeoutCancellationException -> {
                    // This branch must stay above the CancellationException one, because a timeout
                    // is a subclass of it and would otherwise be rethrown.
                    emit(
                        Resource.SocketException(
                            "خطا در برقراری ارتباط"
                        )
                    )
                }
                is CancellationException -> throw e
                else -> {
                    emit(Resource.Error(e.message.toString()))
                }
            }
            // Ends the flow here so no Success follows an error.
            return@flow
        }

        coroutineScope {
            emit(Resource.Success<ResponseBody>(response))
        }
    }
        .flowOn(Dispatchers.IO)

}
