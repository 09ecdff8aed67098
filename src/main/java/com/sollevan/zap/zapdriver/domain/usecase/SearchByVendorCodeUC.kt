/*
 * Turns a vendor-code lookup into a Flow of Resource states: Loading first, then Success wrapping
 * the repository result, or one error state. The repository call and every emission run on
 * Dispatchers.IO through flowOn. HTTP failures become Error with text from httpErrorMessage. I/O
 * and timeout failures become SocketException with a fixed message, and an I/O failure with no
 * detected connection also sets the shared isInternetOk flag to false.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.data.repository.SearchByVendorCodeRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException
import java.math.BigInteger

class SearchByVendorCodeUC(
    private val searchByVendorCode: SearchByVendorCodeRepositoryImpl,
) {
    /**
     * Each call builds a new cold flow, so the lookup runs only when the flow is collected, and
     * again on every collection.
     */
    operator fun invoke(
        vendorCode: BigInteger,
    ): Flow<Resource<DispatchRequestSearchModel>> =
        flow {
            try {
                emit(Resource.Loading())
                val result = searchByVendorCode.searchByVendorCode(vendorCode)
                coroutineScope {
                    emit(Resource.Success(result))
                }
            } catch (exception: Throwable) {
                // The order of the branches matters only for exceptions that match more than one
                // type. Any exception not caught by the typed branches becomes Error with its
                // message; a null message becomes the text "null" through toString.
                when (exception) {
                    is HttpException ->
                        emit(
                            Resource.Error(
                                httpErrorMessage(exception),
                            ),
                        )

                    is IOException -> {
                        val isConnected = checkConnection(ZapApp.context)
                        // The flag is set to false only when checkConnection finds no connection;
                        // with a connection present, the I/O failure still ends as
                        // SocketException.
                        if (!isConnected)
                            isInternetOk.value = false
                        emit(Resource.SocketException("خطا در برقراری ارتباط"))

                    }
                    is TimeoutCancellationException -> emit(Resource.SocketException("خطا در برقراری ارتباط"))

                    else -> emit(Resource.Error(exception.message.toString()))

                }
            }
        }.flowOn(Dispatchers.IO)
}
