/*
 * Wraps three dispatch repository calls as cold flows of Resource states, and the Kotlin type of
 * the id passed to invoke chooses which call runs. Each collection emits Loading, then either
 * Success with the repository result or exactly one error state mapped from the caught exception.
 * The whole upstream, including the error mapping, runs on Dispatchers.IO. An IOException also
 * checks connectivity through the app context and may clear the shared isInternetOk flag.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.data.repository.DispatchDetailsRepositoryImpl
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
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

class DispatchDetailsUC(
    private val dispatchDetailsRepository: DispatchDetailsRepositoryImpl
) {

    /**
     * A String id selects the dispatch-details call. Nothing runs until the flow is collected, and
     * each new collection repeats the request.
     */
    operator fun invoke(id: String): Flow<Resource<DispatchDetails>> = flow {
        try {

            emit(Resource.Loading())

            // This suspends until the repository returns, so Success can only follow a completed
            // call. Any exception thrown here skips Success and goes to the mapping below.
            val response = dispatchDetailsRepository.getDispatchDetails(id)

            coroutineScope {
                emit(Resource.Success(response))
            }

        } catch (ex: Throwable) {
            // HttpException is not an IOException, so each failure matches one branch. The two
            // network-failure branches emit the same SocketException state with the same fixed
            // message, so collectors cannot tell a timeout from an I/O error.
            when (ex) {
                is HttpException -> {
                    emit(
                        Resource.Error(
                            message = httpErrorMessage(ex)
                        )
                    )
                }
                is IOException -> {
                    // The flag is only ever set to false here and never back to true. An
                    // IOException while the device still reports a connection leaves the flag
                    // unchanged.
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                is TimeoutCancellationException -> {
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                else -> {
                    // If the throwable has no message, toString on the null yields the text "null"
                    // as the error message.
                    emit(
                        Resource.Error(
                            message = ex.message.toString()
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * An Int id selects the return-to-store submission. The raw ResponseBody is passed through
     * without being parsed here.
     */
    operator fun invoke(id: Int): Flow<Resource<ResponseBody>> = flow {
        try {
            // Loading is emitted before the call, so a failed request produces Loading and then
            // an error.
            emit(Resource.Loading())
            val response = dispatchDetailsRepository.submitReturnToStore(id)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (ex: Throwable) {
            // The mapping is identical to the String overload, so a change to error handling has
            // to be made in all three flows.
            when (ex) {
                is HttpException -> {
                    emit(
                        Resource.Error(
                            message = httpErrorMessage(ex)
                        )
                    )
                }
                is IOException -> {
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                is TimeoutCancellationException -> {
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                else -> {
                    emit(
                        Resource.Error(
                            message = ex.message.toString()
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * A Long id selects the operation-failure reason list. Passing 5 instead of 5L would resolve
     * to the Int overload and submit a return to store instead.
     */
    operator fun invoke(id: Long): Flow<Resource<List<NotPickupReasonListModel>>> = flow {
        try {
            emit(Resource.Loading())
            // The repository takes the id as a string, so 5L is sent as "5".
            val response = dispatchDetailsRepository.getOperationFailureReasonList(id.toString())
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (ex: Throwable) {
            when (ex) {
                is HttpException -> {
                    emit(
                        Resource.Error(
                            message = httpErrorMessage(ex)
                        )
                    )
                }
                is IOException -> {
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                is TimeoutCancellationException -> {
                    emit(
                        Resource.SocketException(
                            message = "خطا در برقراری ارتباط"
                        )
                    )
                }
                else -> {
                    // This covers any other throwable, using its message as in the first flow.
                    emit(
                        Resource.Error(
                            message = ex.message.toString()
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

}
